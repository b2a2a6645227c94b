/*
 * Listener that receives a UserDataBean, handed over through LoginCallBack.loginData.
 */
package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.UserDataBean;

public interface LoginDataCallBack {
    void userBeanReturn(UserDataBean userBean);
}
