/*
 * Exit-confirmation callback in which cancelExit defaults to doing nothing.
 */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {
    void exit();

    default void cancelExit() {

    }
}
