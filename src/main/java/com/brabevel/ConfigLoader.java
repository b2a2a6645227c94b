package com.brabevel;

import android.content.Context;

/**
 * 获取设备标识后回调一次
 */
public class ConfigLoader {
    public final ConfigLoaderCallback callback;

    public ConfigLoader(ConfigLoaderCallback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        callback.onLoaded(new ServerConfig());
    }

    public interface ConfigLoaderCallback {
        void onLoaded(ServerConfig config);
    }
}
