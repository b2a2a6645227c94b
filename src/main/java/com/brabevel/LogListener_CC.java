/*
 * Static no-op methods, each taking a LogListener and a UserDataBean and ignoring both. Of these,
 * onLevelDataSent, onServerTimeLoaded and onCustomLogSent share names with LogListener's methods.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public final class LogListener_CC {
    public static void $default$onRoleLogSent(LogListener logListener, UserDataBean userResult) {
    }

    public static void $default$onLevelDataSent(LogListener logListener, UserDataBean levelResult) {
    }

    public static void $default$onPayLogSent(LogListener logListener, UserDataBean payResult) {
    }

    public static void $default$onOtherLogSent(LogListener logListener, UserDataBean otherResult) {
    }

    public static void $default$onServerTimeLoaded(LogListener logListener, UserDataBean serverTimeResult) {
    }

    public static void $default$onCustomLogSent(LogListener logListener, UserDataBean customResult) {
    }
}
