package com.bytedance.applog;

/**
 * Stand-in for ByteDance's AppLog init settings (see {@link AppLog}). Called members only.
 */
public class InitConfig {
    public final String aid;
    public final String channel;
    public String appName;
    public int uriConfig;
    public boolean enablePlay;
    public boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
