/*
 * Login callback where login and switchAccount are required, while both loginData overloads and
 * verificationData default to no-ops.
 */
package com.brabevel.yysdk.callback;

public interface LoginCallBack {
    default void loginData(String userId, String timeStamp, String authenticationToken) {
    }

    void login(String sign);

    default void loginData(String userID, String userName, String userFlag, LoginDataCallBack loginDataCallBack) {
    }

    void switchAccount();

    default void verificationData(int signFlag, String sign) {

    }
}
