package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.user.UserInfo;

import java.util.UUID;

/**
 * 模拟登录（未配置用户插件时使用）：“成功”登录一个模拟账号，“失败”上报登录失败
 */
public class SimpleLoginDialog extends SimpleDialog {
    private LoginCallback loginCallback;
    private SwitchLoginCallback switchLoginCallback;
    private boolean isSwitch = false;

    public SimpleLoginDialog(Context context, String title) {
        super(context, title);
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setSwitchLoginCallback(SwitchLoginCallback switchLoginCallback) {
        this.switchLoginCallback = switchLoginCallback;
    }

    public void login() {
        isSwitch = false;
        show();
    }

    public void switchLogin() {
        isSwitch = true;
        show();
    }

    @Override
    void initContent(Context context, LinearLayout bg) {
        TextView txt = new TextView(context);
        txt.setTextColor(Color.parseColor("#777777"));
        txt.setPadding(dp * 10, dp * 10, dp * 10, dp * 10);
        txt.setText("模拟登录：点击“成功”登录一个测试账号");
        bg.addView(txt);
    }

    @Override
    void clickBtnFailed() {
        if (isSwitch) {
            JZSDK.getInstance().onSwitchAccountFailed("切换账号失败", "");
        } else {
            JZSDK.getInstance().onLoginFailed("登录失败", "");
        }
    }

    @Override
    void clickBtnSuccess() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserid("simple_" + System.currentTimeMillis());
        userInfo.setToken(UUID.randomUUID().toString());
        if (isSwitch) {
            switchLoginCallback.onSuccess(userInfo);
        } else {
            JZSDK.getInstance().onLoginSuccess(userInfo);
            loginCallback.onSuccess();
        }
    }

    @Override
    void clickBtnCancel() {
    }

    public interface LoginCallback {
        void onSuccess();
    }

    public interface SwitchLoginCallback {
        void onSuccess(UserInfo userInfo);
    }
}
