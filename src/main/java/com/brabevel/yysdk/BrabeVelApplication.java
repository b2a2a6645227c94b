/*
 * Application subclass that prepares the SDK at process start. It passes the base context to
 * YYSDK, then in onCreate initializes JLibrary, installs the crash handler, loads DeviceInfo
 * config and starts YYSDK with the values it read.
 */
package com.brabevel.yysdk;

import android.app.Application;
import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.brabevel.DeviceInfo;
import com.brabevel.CrashHandler;
import com.brabevel.sdk.YYSDK;

public class BrabeVelApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, once the base context is attached.
        YYSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化sdk
        try {
            // Any exception is only printed, so a failure here does not stop the steps below.
            JLibrary.InitEntry(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化异常处理
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is given to CrashHandler before it replaces that handler.
        CrashHandler crashHandler = new CrashHandler(this, defaultUncaughtExceptionHandler);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        // 初始化配置
        DeviceInfo.getInstance().loadOtherConfig(getApplicationContext());

        // 初始化SDK
        YYSDK.getInstance().onApplicationInit(
                BrabeVelApplication.this,
                DeviceInfo.getInstance().getStatisticsAppId(),
                DeviceInfo.getInstance().getStatisticsAppName(),
                DeviceInfo.getInstance().getStatisticsSerialNumber(),
                DeviceInfo.getInstance().getVId()
        );
    }
}
