/*
 * Receives a parsed UserDataBean, which ResponseCallback passes in on its success and special-case
 * paths.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * 用户数据回调接口
 */
public interface UserDataCallback {
    void onUserData(UserDataBean userData);
}
