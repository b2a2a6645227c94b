package com.ixnofen.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.xh.xaisdk.utils.ConfigUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 聚合 SDK 入口：保存游戏 Activity、渠道参数和各个回调，把插件的结果转给游戏注册的回调
 */
public class JZSDK {

    private static final String TAG = "JZSDK";
    private static volatile JZSDK instance;

    private Application application;
    private Activity activity;
    private SDKParams sdkParams;
    private ActivityCallbackAdapter activityCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNofitier payNotifier;
    private ExitNotifier exitNotifier;
    private VerifiedNotifier verifiedNotifier;

    public static JZSDK getInstance() {
        if (instance == null) {
            synchronized (JZSDK.class) {
                if (instance == null) {
                    instance = new JZSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 游戏主 Activity 创建时调用：保存 Activity，创建 xaisdk.properties 中配置的用户、支付、角色插件
     */
    public void init(Activity activity) {
        setActivity(activity);
        JZUser.getInstance().init(activity);
        JZPay.getInstance().init(activity);
        JZRole.getInstance().init(activity);
    }

    public void onCreate() {
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getContext() {
        return activity;
    }

    public SDKParams getSDKParams() {
        if (sdkParams == null) {
            Context context = application != null ? application : activity;
            Properties properties = new Properties();
            try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("xaisdk.properties"), "UTF-8")) {
                properties.load(reader);
            } catch (IOException e) {
                Log.e(TAG, "读取 xaisdk.properties 失败", e);
            }
            sdkParams = new SDKParams(properties);
        }
        return sdkParams;
    }

    public String getHost() {
        return getSDKParams().getString("host");
    }

    public String getSdkAppId() {
        return getSDKParams().getString("gameId");
    }

    public String getVersionName() {
        return ConfigUtil.getVersionName(application != null ? application : activity);
    }

    /**
     * 创建 xaisdk.properties 中 key 所指的插件类（带 Activity 参数的构造方法），未配置时返回 null
     */
    public Object newPlugin(String key, Activity activity) {
        String className = getSDKParams().getString(key);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("插件创建失败: " + key + "=" + className, e);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
    }

    public void setPayNotifier(PayNofitier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }

    public void setVerifiedNotifier(VerifiedNotifier verifiedNotifier) {
        this.verifiedNotifier = verifiedNotifier;
    }

    public void onInitSuccess() {
        if (initNotifier != null) {
            initNotifier.onSuccess();
        }
    }

    public void onInitFailed(String msg, String trace) {
        if (initNotifier != null) {
            initNotifier.onFailed(msg, trace);
        }
    }

    public void onLoginSuccess(UserInfo userInfo) {
        if (loginNotifier != null) {
            loginNotifier.onSuccess(userInfo);
        }
    }

    public void onLoginFailed(String msg, String trace) {
        if (loginNotifier != null) {
            loginNotifier.onFailed(msg, trace);
        }
    }

    public void onSwitchAccountSuccess(UserInfo userInfo) {
        if (switchAccountNotifier != null) {
            switchAccountNotifier.onSuccess(userInfo);
        }
    }

    public void onSwitchAccountFailed(String msg, String trace) {
        if (switchAccountNotifier != null) {
            switchAccountNotifier.onFailed(msg, trace);
        }
    }

    public void onLogoutSuccess() {
        if (logoutNotifier != null) {
            logoutNotifier.onSuccess();
        }
    }

    public void onExitSuccess() {
        if (exitNotifier != null) {
            exitNotifier.onSuccess();
        }
    }

    public void onPaySuccess(String sdkOrderId, String cpOrderId, String extension) {
        if (payNotifier != null) {
            payNotifier.onSuccess(sdkOrderId, cpOrderId, extension);
        }
    }

    public void onPayFailed(String orderId, String msg, String trace) {
        if (payNotifier != null) {
            payNotifier.onFailed(orderId, msg, trace);
        }
    }

    public void onPayCancle(String orderId) {
        if (payNotifier != null) {
            payNotifier.onCancel(orderId);
        }
    }

    public void onVerifiedSuccess(boolean isCert, int age, String userFlag) {
        if (verifiedNotifier != null) {
            verifiedNotifier.onSuccess(isCert, age, userFlag);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
