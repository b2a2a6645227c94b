/*
 * Callbacks that ApiClient's account methods call with the server's UserDataBean. onTypeQueried
 * also gets back the type string that was queried.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public  interface AccountApiListener extends BaseListener{
    void onPasswordBound(UserDataBean connectResult);

    void onMobileChanged(UserDataBean bindResult);

    void onMobileBound(UserDataBean bindResult);

    void onMobileVerified(UserDataBean verificationResult);

    void onRealNameVerified(UserDataBean verifyResult);

    void onTypeQueried(UserDataBean typeResult,String type);
}
