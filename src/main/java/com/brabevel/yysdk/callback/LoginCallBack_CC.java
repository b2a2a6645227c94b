package com.brabevel.yysdk.callback;

public final class LoginCallBack_CC {
    public static void $default$loginData(LoginCallBack callBack, String userId, String timeStamp, String authenticationToken) {
    }

    public static void $default$verificationData(LoginCallBack callBack, int signFlag, String sign) {
    }
}
