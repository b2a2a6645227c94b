/*
 * Prints a throwable's stack trace only while the shared debugEnabled flag is on, and ignores
 * null.
 */
package com.brabevel;

public class DebugLog {

    public static boolean debugEnabled = true;

    public static void printError(Throwable e) {
        if (DebugLog.debugEnabled && e != null) {
            e.printStackTrace();
        }
    }

}
