package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;

import com.brabevel.yysdk.callback.ExitCallBack;

public final /* synthetic */ class MWPlugin_CC {
    public static void $default$init(MWPlugin _this, Activity activity, boolean isDebug, ReportData reportData, String... strings) {
    }

    public static void $default$onApplicationInit(MWPlugin _this, Application application, String... strings) {
    }

    public static void $default$attachBaseContext(MWPlugin _this, Application context) {
    }

    public static boolean $default$isSupportMethod(MWPlugin _this, String classNameAndMethodName) {
        return false;
    }

    public static void $default$onResume(MWPlugin _this, Activity activity) {
    }

    public static void $default$onStop(MWPlugin _this, Activity activity) {
    }

    public static void $default$onPause(MWPlugin _this, Activity activity) {
    }

    public static void $default$onStart(MWPlugin _this, Activity activity) {
    }

    public static void $default$onReStart(MWPlugin _this, Activity activity) {
    }

    public static void $default$onDestroy(MWPlugin _this, Activity activity) {
    }

    public static void $default$exitGame(MWPlugin _this) {
    }

    public static void $default$exitGame(MWPlugin _this, ExitCallBack exitCallBack) {
    }
}
