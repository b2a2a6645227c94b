/*
 * Single-method listener invoked when a top-up action is clicked.
 */
package com.brabevel.yysdk.callback;

public interface IGmTopupCallback {
    void onTopupClick();
}
