package com.brabevel;

/**
 * 渠道登录与本机号码登录
 */
public interface AccountManager {
    void login(String channelId, String channelSonId, String data, AccountListener2 listener);

    void authenticate(String token, String carrier, AccountListener2 listener);
}
