/*
 * Callbacks that ApiClient's login, token, OAuth, channel and password-reset calls use to return
 * the server's UserDataBean. sendSms calls none of them.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public  interface AuthListener extends BaseListener{
    void onSmsRegisterResult(UserDataBean registerResult);

    void onPasswordLoginResult(UserDataBean loginResult);

    void onSmsLoginResult(UserDataBean loginResult);

    void onAccessTokenResult(UserDataBean tokenResult);

    void onTokenLoginResult(UserDataBean loginResult);

    void onOauthResult(UserDataBean platformLoginResult);

    void onChannelResult(UserDataBean channelLoginResult);
}
