package com.brabevel;

public interface AccountApi {
    void changePassword(String token, String password, AccountApiListener listener);

    void bindMobile(String token, String mobile, String code, AccountApiListener listener);

    void unbindMobile(String token, String mobile, String code, AccountApiListener listener);

    void submitRealName(String token, String idcard, String realName, AccountApiListener listener);

    void queryType(String token, String type, AccountApiListener listener);

    void changeMobile(String token, String mobile, String code, String uniqueCode, String oldMobile, AccountApiListener listener);
}
