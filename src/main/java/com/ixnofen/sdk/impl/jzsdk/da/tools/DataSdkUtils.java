package com.ixnofen.sdk.impl.jzsdk.da.tools;

import android.content.Context;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 每个请求都带的公共参数
 */
public class DataSdkUtils {

    public static HashMap<String, String> getBaseParameter(Context context, ConfigWrapper.Action... actions) {
        ConfigWrapper config = ConfigWrapper.getInstance();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("appId", JZSDK.getInstance().getSdkAppId());
        parameter.put("pf", config.isChangedForAll() ? config.getChangeVal() : JZSDK.getInstance().getSDKParams().getString("channel"));
        parameter.put("oaid", JZSDKImplApplication.getOaid());
        parameter.put("version", JZSDK.getInstance().getVersionName());
        parameter.put("os", "android");
        return parameter;
    }

    public static JSONObject getBaseJSONObject(Context context, ConfigWrapper.Action... actions) {
        return new JSONObject(getBaseParameter(context, actions));
    }
}
