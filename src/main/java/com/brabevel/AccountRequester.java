package com.brabevel;

/**
 * 短信验证码
 */
public interface AccountRequester {
    void requestSmsCode(String mobile, String type, AccountListener2 listener);
}
