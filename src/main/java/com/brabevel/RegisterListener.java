/*
 * Receives register and random-account replies from ApiClient's RegisterApi methods.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public  interface RegisterListener extends BaseListener{
    void onRegisterResult(UserDataBean registerResult);

    void onRandomRegistered(UserDataBean loginResult);
}
