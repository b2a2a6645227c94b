/*
 * Payment result listener in which verificationData and closePay are optional no-ops.
 */
package com.brabevel.yysdk.callback;

public interface PayStatusCallBack {

    void payFailed();
    void paySuccessful();
    default void verificationData(int signFlag, String sign) {

    }

    default void closePay() {

    }

}
