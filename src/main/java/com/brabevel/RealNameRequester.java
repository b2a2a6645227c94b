package com.brabevel;

/**
 * 用户中心：绑定手机、实名、修改密码、换绑手机
 */
public interface RealNameRequester {
    void bindPhone(String token, String mobile, String code, UserEventListener listener);

    void verifyIdentity(String token, String idcard, String realName, UserEventListener listener);

    void changePassword(String token, String password, UserEventListener listener);

    void changePhone(String token, String mobile, String code, UserEventListener listener);

    void changePhone(String token, String mobile, String code, String uniqueCode, String oldMobile, UserEventListener listener);
}
