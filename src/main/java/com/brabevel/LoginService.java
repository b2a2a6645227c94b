package com.brabevel;

/**
 * token 自动登录
 */
public interface LoginService {
    void login(String token, AccountListener2 listener);
}
