/*
 * Receives replies to ApiClient's log uploads. Every method has an empty default, so implementers
 * override only the replies they need.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface LogListener extends BaseListener{

    default void onServerTimeLoaded(UserDataBean serverTimeResult){};

    default void onUserLogSent(UserDataBean userResult) {
    }
    
    default void onLevelDataSent(UserDataBean levelResult) {
    }


    default void onDeviceLogSent(UserDataBean deviceResult) {
    }


    default void onErrorLogSent(UserDataBean errorResult) {
    }


    default void onCustomLogSent(UserDataBean customResult) {
    }
}
