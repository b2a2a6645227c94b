package com.brabevel;

/**
 * 登录
 */
public interface LoginPresenter {
    void loginWithToken(String token, AccountListener2 listener);

    void loginWithUserName(String name, String password, AccountListener2 listener);

    void loginWithPhone(String mobile, String code, AccountListener2 listener);

    void loginWithThirdParty(String code, String state, String oauth, AccountListener2 listener);

    void resetPassword(String mobile, String password, String code, AccountListener2 listener);

    void sendSmsCode(String mobile, String type, AccountListener2 listener);
}
