/*
 * Contract every channel plugin fulfils. joinGame, login, switchAccountLogin and pay must be
 * implemented, while the store, role, server-entry and activity lifecycle hooks default to doing
 * nothing, so a plugin overrides only those it supports.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

public interface MWChannels extends MWPlugin {

    void joinGame();

    void login(Activity activity, LoginCallBack loginCallback);

    void switchAccountLogin();

    /**
     * Carries the order, product, role and server details together with the member bean; the
     * outcome is delivered through payStatusCallBack.
     */
    void pay(String orderId, String amount, String productId, String productName, String roleId, String roleName, String serverId, String serverName, int level, String extendParams, UserDataBean memberVO, PayStatusCallBack payStatusCallBack);

    /**
     * The default neither opens anything nor calls iGmTopupCallback, so callers get no answer from
     * channels that do not override it.
     */
    default void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
    }

    default String sdkChannelNumber() {
        // Empty string when the channel declares no number.
        return "";
    }

    default void onConfigurationChanged(Configuration newConfig) {

    }

    default void onSaveInstanceState(Bundle outState) {

    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    default void onNewIntent(Intent intent) {
    }


    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onCreate(Activity activity, Bundle bundle) {

    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * The default never invokes serverCanEnterCallBack, so code waiting on it gets no reply unless
     * the channel overrides this.
     */
    default void serverCanEnter(String roleId, String serverId, ServerCanEnterCallBack serverCanEnterCallBack) {

    }

    default void creatingRole(String roleId, String roleName, String serverId, String serverName, int level, String xData) {

    }

    default void loginRole(String roleId, String roleName, String serverId, String serverName, int level) {

    }

    default void levelLog(String roleId, String roleName, String serverId, String serverName, int level) {

    }
}
