/*
 * On any broadcast that reaches it, registers the login dialog's mWxApi under
 * SdkConfig.wechatAppId; the intent and its action are not inspected.
 */
package com.brabevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RegistrationReceiver extends BroadcastReceiver {
    private final LoginDialog dialog;

    public RegistrationReceiver(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        dialog.mWxApi.registerApp(SdkConfig.wechatAppId);
    }
}
