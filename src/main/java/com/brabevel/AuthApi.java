package com.brabevel;

public interface AuthApi {
    void mobileAuthLogin(String token, String carrier, AuthListener listener);

    void mobileLogin(String mobile, String code, AuthListener listener);

    void login(String name, String password, AuthListener listener);

    void forgetPassword(String mobile, String password, String code, AuthListener listener);

    void tokenLogin(String token, AuthListener listener);

    void sendSms(String mobile, String type, AuthListener listener);

    void channelTokenLogin(String channelId, String channelSonId, String token, AuthListener listener);

    void oauthLogin(String code, String state, String oauth, AuthListener listener);
}
