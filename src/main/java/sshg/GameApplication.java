package sshg;

import android.content.Context;
import android.content.res.Configuration;

import com.brabevel.yysdk.BrabeVelApplication;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;
import com.lorvelin.lib.sdk.XaiChannelSdk;

/**
 * 应用的Application：把应用交给JZSDK，初始化渠道SDK
 */
public class GameApplication extends BrabeVelApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JZSDKImplApplication.getInstance().onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JZSDK.getInstance().setApplication(this);
        JZSDKImplApplication.getInstance().onProxyCreate();
        XaiChannelSdk.get().initApplication(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JZSDKImplApplication.getInstance().onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        JZSDKImplApplication.getInstance().onTerminate();
    }
}
