/*
 * Single callback that reports, as a boolean, whether entry is allowed.
 */
package com.brabevel.yysdk.callback;

public interface ServerCanEnterCallBack {
    void canEnterListen(boolean isCanEnter);
}
