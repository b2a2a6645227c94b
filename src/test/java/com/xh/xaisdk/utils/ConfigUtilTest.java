package com.xh.xaisdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import com.xh.xaisdk.ChannelUtil;
import com.xh.xaisdk.model.XaiSDKConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {

    @Test
    public void loadsShippedChannelConfig() {
        Context ctx = RuntimeEnvironment.getApplication();
        XaiSDKConfigInfo info = ConfigUtil.loadConfig(ctx, new String[]{"gameId", "host"});
        assertEquals(0, info.getErrorCode());
        assertEquals("brabevel", info.getSdkConfigMap().get("channel"));
        assertEquals("1001", info.getSdkConfigMap().get("gameId"));
        assertEquals("http://127.0.0.1:18790", info.getSdkConfigMap().get("host"));
    }

    @Test
    public void missingFileGivesErrorCodeOne() {
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertEquals(1, ConfigUtil.loadConfig(noAssets, new String[]{"gameId"}).getErrorCode());
    }

    @Test
    public void channelParamWithoutManifestMetaDataIsEmpty() {
        assertEquals("", ChannelUtil.getChannelParam(RuntimeEnvironment.getApplication(), "channel"));
    }
}
