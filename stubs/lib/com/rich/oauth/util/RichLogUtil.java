package com.rich.oauth.util;

import android.util.Log;

/**
 * Stand-in for the one-click phone login SDK's log helper (see {@link com.rich.oauth.core.RichAuth}).
 */
public class RichLogUtil {

    public static void e(String msg) {
        Log.e("RichAuth", msg);
    }
}
