/*
 * Singleton facade that the game calls. Its methods forward to YYChannels, YYStatistics or the
 * imported com.brabevel.BrabeVelChannel. That single-type import takes precedence over the
 * same-package BrabeVelChannel, so the same-package class is not what these calls reach. init must
 * run first, because most gameplay, login, pay and report calls return silently while isInit is
 * false. Lifecycle forwarding, the GM store, the server check, third-party login and the
 * switch-account flag skip that check. Login and exit wrap the caller's callback so that
 * BrabeVelChannel steps (mobile login, startup report) run between the channel and the game.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.SdkConfig;
import com.brabevel.BrabeVelChannel;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import java.util.HashMap;

public class BrabeVel {
    /**
     * Set once by init and never reset. Guarded methods do nothing while it is false.
     */
    private boolean isInit = false;

    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to obtain it.
     */
    private static final BrabeVel brabeVel = new BrabeVel();

    private BrabeVel() {
    }

    public static BrabeVel getInstance() {
        return brabeVel;
    }

    public void actionReport(String reportId, HashMap<String, Object> value) {
        // Before init the report is neither sent nor kept here.
        if(!isInit) return;
        YYStatistics.getInstance().action(reportId, value);
    }


    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int roleLevel,
                             String xData) {
        if(!isInit) return;
        // Only creatingRole passes xData to YYChannels; levelLog and loginRole give it to the
        // BrabeVelChannel call alone.
        YYChannels.getInstance().creatingRole(roleId, roleName, serverId, serverName, roleLevel, xData);
        BrabeVelChannel.getInstance().logCreateRole(roleId, roleName, serverId, serverName, roleLevel, xData);
    }

    public void exit(ExitCallBack callback) {
        if(!isInit) return;
        // The wrapper reports startup before handing exit to the game. cancelExit passes straight
        // through without a report.
        YYChannels.getInstance().exitGame(new ExitCallBack() {
            @Override
            public void exit() {
                BrabeVelChannel.getInstance().reportStartup();
                callback.exit();
            }

            @Override
            public void cancelExit() {
                callback.cancelExit();
            }
        });
    }
    public String getWXId() {
        return SdkConfig.wechatAppId;
    }


    public void init(Activity activity, String appId, String appName, String vId) {
        // Only the first call does anything, so later appId, appName and vId values are not passed
        // on.
        if (!isInit) {
            isInit = true;
            BrabeVelChannel.getInstance().init2(activity, appId, appName, vId);
        }
    }

    //是否显示切换账号界面，true为显示，false不显示
    public void isShowSwitchAccountLoginInterface(boolean isShow) {
        // Works before init, since it only assigns the autoLoginEnabled field.
        BrabeVelChannel.getInstance().autoLoginEnabled = isShow;
    }

    public void levelLog(String roleId, String roleName, String serverId, String serverName, int roleLevel,
                         String xData) {
        if(!isInit) return;
        YYChannels.getInstance().levelLog(roleId, roleName, serverId, serverName, roleLevel);
        BrabeVelChannel.getInstance().logLevel(roleId, roleName, serverId, serverName, roleLevel, xData);
    }

    public void login(final Activity activity, final LoginCallBack callback) {
        if (!isInit) {
            // Unlike the other guarded methods, login logs an error, through android Log directly
            // so it shows even when LogUtil output is off. The callback is not called.
            Log.e("BRABEVEL_SDK", "未初始化");
            return;
        }
        YYChannels.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void login(String base64) {
                callback.login(base64);
            }

            @Override
            public void loginData(String jToken,String sToken,String uname) {
                // Both loginData overloads start the mobile login with the caller's own callback.
                // This one passes null where the other passes its follow-up.
                BrabeVelChannel.getInstance().startMobileLogin(jToken,sToken,uname,callback, null);
            }

            @Override
            public void switchAccount() {
                callback.switchAccount();
            }
            @Override
            public void verificationData(int code,String message) {
                // Verification results go to BrabeVelChannel with a newly constructed UserDataBean
                // and do not reach the game callback.
                BrabeVelChannel.getInstance().onVerificationData(code,message,new UserDataBean());
            }

            @Override
            public void loginData(String jToken, String sToken, String uname, LoginDataCallBack followUp) {
                BrabeVelChannel.getInstance().startMobileLogin(jToken,sToken,uname,callback, followUp);
            }
        });
    }

    public void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel,
                          String xData) {
        if(!isInit) return;
        YYChannels.getInstance().loginRole(roleId, roleName, serverId, serverName, roleLevel);

        BrabeVelChannel.getInstance().logLoginRole(roleId, roleName, serverId, serverName, roleLevel, xData);
    }

    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if(!isInit) return;
        YYChannels.getInstance().onActivityResult(reqCode, resultCode, data);
    }

    /**
     * The lifecycle forwards from here to onStop have no isInit check, so the host activity may
     * call them before init.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        BrabeVelChannel.getInstance().onConfigurationChanged(newConfig);
    }

    public void onCreate(Activity activity,Bundle savedInstanceState) {
        BrabeVelChannel.getInstance().onCreate(activity,savedInstanceState);
    }

    /**
     * Does nothing; the overload that takes Activity and Bundle is the one that forwards.
     */
    @Deprecated
    public void onCreate() {
    }

    public void onDestroy() {
        BrabeVelChannel.getInstance().destroyChannels();
    }

    public void onNewIntent(Intent intent) {
        BrabeVelChannel.getInstance().onNewIntent(intent);
    }

    public void onPause() {
        BrabeVelChannel.getInstance().pauseChannels();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(!isInit) return;
        YYChannels.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        BrabeVelChannel.getInstance().restartChannels();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        BrabeVelChannel.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onResume() {
        BrabeVelChannel.getInstance().resumeChannels();
    }

    public void onSaveInstanceState(Bundle outState) {
        BrabeVelChannel.getInstance().onSaveInstanceState(outState);
    }

    public void onStart() {
        BrabeVelChannel.getInstance().startChannels();
    }

    public void onStop() {
        BrabeVelChannel.getInstance().stopChannels();
    }


    public void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
        // Not gated by isInit, unlike pay below.
        BrabeVelChannel.getInstance().openGmStore(type, activity, callback);
    }

    public void pay(String cpOrderId, String amount, String productId, String productName, String roleId,
                    String roleName, String serverId, String serverName, int roleLevel, String extendParams, PayStatusCallBack statusCallBack) {
        // Before init the payment is skipped and statusCallBack is never invoked.
        if(!isInit) return;
        BrabeVelChannel.getInstance().payWithParams(cpOrderId, amount, productId, productName, roleId, roleName, serverId, serverName, roleLevel, extendParams, statusCallBack);
    }


    public void serverCanEnter(String roleId, String serverId, ServerCanEnterCallBack callback) {
        // No init check; the callback is handed straight to checkServerEnter.
        BrabeVelChannel.getInstance().checkServerEnter(roleId,serverId,callback);
    }

    public void switchAccountLogin() {
        if(!isInit) return;
        YYChannels.getInstance().switchAccountLogin();
    }

    /**
     * No init check; the product name and user id go straight to thirdPartyLogin.
     */
    public void thirdPartyLogin(String loginProduct, String userId) {
        BrabeVelChannel.getInstance().thirdPartyLogin(loginProduct, userId);
    }
}
