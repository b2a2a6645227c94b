package com.brabevel.yysdk.callback;

public final class PayStatusCallBack_CC {
    public static void $default$closePay(PayStatusCallBack callBack) {
    }

    public static void $default$verificationData(PayStatusCallBack callBack, int signFlag, String sign) {
    }
}
