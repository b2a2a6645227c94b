package com.brabevel;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 通过移动安全联盟 SDK 获取 OAID/VAID/AAID 后回调一次；不支持时以空值回调
 */
public class ConfigLoader implements IIdentifierListener {
    public final ConfigLoaderCallback callback;

    public ConfigLoader(ConfigLoaderCallback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        int result = MdidSdkHelper.InitSdk(context, true, this);
        if (result >= 1008611 && result <= 1008615) {
            callback.onLoaded(new ServerConfig());
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        ServerConfig config = new ServerConfig();
        if (supplier != null) {
            config.deviceId = supplier.getOAID();
            config.oaid = supplier.getVAID();
            config.token = supplier.getAAID();
        }
        callback.onLoaded(config);
    }

    public interface ConfigLoaderCallback {
        void onLoaded(ServerConfig config);
    }
}
