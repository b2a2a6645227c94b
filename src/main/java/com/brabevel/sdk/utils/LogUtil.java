/*
 * Static logging wrapper that writes under one fixed tag. Output is off until init reads the
 * enable flag for an activity. Every level method checks that flag before formatting.
 */
package com.brabevel.sdk.utils;

import android.app.Activity;
import android.util.Log;

import com.brabevel.AppUtil;

public class LogUtil {
    private static final String TAG = "BRABEVEL_SDK";
    /**
     * Starts false, so d, i, v, w and e log nothing until init has run.
     */
    private static boolean openLog = false;

    public static void d(String msg, Object... args) {
        if (openLog) {
            Log.d(TAG, formatMsg(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        if (openLog) {
            Log.e(TAG, formatMsg(msg, args));
        }
    }

    private static String formatMsg(String msg, Object... args) {
        // With no arguments the message is returned unchanged, so a lone "%" in it cannot throw a
        // format error.
        return args.length > 0? String.format(msg, args) : msg;
    }

    public static void i(String msg, Object... args) {
        if (openLog) {
            Log.i(TAG, formatMsg(msg, args));
        }
    }
    public static void init(Activity activity){
        // Can be called again later to switch logging on or off for the whole process.
        openLog = AppUtil.isOpenLogEnabled(activity);
    }

    public static boolean isOpenLog(){
        return openLog;
    }

    public static void v(String msg, Object... args) {
        if (openLog) {
            Log.v(TAG, formatMsg(msg, args));
        }
    }

    public static void w(String msg, Object... args) {
        if (openLog) {
            Log.w(TAG, formatMsg(msg, args));
        }
    }
}
