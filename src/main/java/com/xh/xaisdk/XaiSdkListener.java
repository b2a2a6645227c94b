/*
 * Callbacks the game implements to receive SDK results. Each carries an int result code except
 * onQuit, which BaseChannel calls when exit is confirmed.
 */
package com.xh.xaisdk;

import com.xh.xaisdk.model.LoginCallbackInfo;

/**
 * SDK回调接口
 */
public interface XaiSdkListener {
    void onInit(int code,String msg);
    void onLogin(int code, LoginCallbackInfo loginCallbackInfo);
    void onSwitchAccount(int code,LoginCallbackInfo gameUserInfo);
    void onLogout(int code);
    void onQuit();
    void onVerifyRealName(int code,String data);
    void onPay(int code,String data);
}
