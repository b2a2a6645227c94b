/*
 * Holds the SDK's application-level hooks and the device OAID state. onProxyCreate starts the
 * MiitHelper device-ID lookup and installs an OkHttp-backed HttpRequestPresenter. The lookup's
 * callback stores the OAID in a static field that getOaid returns, and the other lifecycle hooks
 * only log.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp.OkHttpRequest;
import com.ixnofen.sdk.utils.LogUtils;

public class JZSDKImplApplication {
    private static final String TAG = JZSDKImplApplication.class.getSimpleName();
    private boolean ISDEBUG = true;
    private static volatile JZSDKImplApplication instance_;
    private static boolean isSupportOaid = true;
    /**
     * Static, so it is shared by all callers. It stays 0 until the two-argument setter runs, so
     * getErrorCode returns "0" by default.
     */
    private static int errorCode;

    public static JZSDKImplApplication getInstance() {
        if (instance_ == null) {
            synchronized (JZSDKImplApplication.class) {
                if (instance_ == null) {
                    instance_ = new JZSDKImplApplication();
                }
            }
        }
        return instance_;
    }

    private void debug(String d) {
        if (ISDEBUG) {
            LogUtils.i(TAG, d);
        }
    }

    public void onProxyAttachBaseContext(Context base) {

        Log.i(TAG, "onProxyAttachBaseContext");

    }

    public void onProxyCreate() {
        // appIdsUpdater is an instance field initialized at construction, so it already exists
        // here. The ID lookup starts before the HTTP client is installed.
        MiitHelper appIdsHelper = new MiitHelper(appIdsUpdater);
        appIdsHelper.getDeviceIds(JZSDK.getInstance().getApplication().getApplicationContext());
        // Installs the OkHttp implementation behind HttpRequestPresenter, which baseNet in
        // IxnoFenGameImp posts through.
        HttpRequestPresenter.init(new OkHttpRequest());
        Log.i(TAG, "onProxyCreate");
    }

    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onProxyConfigurationChanged");

    }

    public void onTerminate() {
        Log.i(TAG, "onTerminate");

    }

    /**
     * getOaid returns "0" until OnIdsAvalid delivers an id, and the callback then overwrites it
     * with whatever string it receives.
     */
    private static String oaid = "0";

    public static String getOaid() {
        return oaid;
    }

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }


    /**
     * Leaves errorCode untouched, so a code set earlier by the two-argument form is kept.
     */
    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport, int errorCode) {
        isSupportOaid = isSupport;
        JZSDKImplApplication.errorCode = errorCode;
    }

    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {

        @Override
        public void OnIdsAvalid(String ids) {
            Log.d(TAG, "oaid = " + ids);
            oaid = ids;

        }
    };

}
