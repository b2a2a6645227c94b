/*
 * Base contract shared by channel and statistics plugins. Every method has an empty default, so an
 * implementation overrides only the init, lifecycle and exit hooks it needs.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;

import com.brabevel.yysdk.callback.ExitCallBack;

public interface MWPlugin {
    /**
    * 初始化
    */
    default void init(Activity activity, boolean isDebug, ReportData reportData, String... strings){

    }

    /**
    * 初始化 application
    * */
    default void onApplicationInit(Application application, String... strings){

    }

    default void attachBaseContext(Application context) {

    }

    /**
     * 判断是否支持某些方法
     *
     * @return true则支持
     */
    default boolean isSupportMethod(String classNameAndMethodName) {
        // By default no method is reported as supported.
        return false;
    }

    // Activity Life cycles
    default void onResume(Activity activity) {

    }

    default void onStop(Activity activity){

    }

    default void onPause(Activity activity) {

    }

    default void onStart(Activity activity){

    }

    default void onReStart(Activity activity) {

    }

    default void onDestroy(Activity activity) {

    }


    /**
     * 退出游戏
     */
    default void exitGame(){

    }

    /**
     * The default never calls exitCallBack, so a plugin that needs to confirm exit must override
     * this.
     */
    default void exitGame(ExitCallBack exitCallBack) {

    }
}
