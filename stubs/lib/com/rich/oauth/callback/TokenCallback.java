package com.rich.oauth.callback;

/**
 * Stand-in for the one-click phone login SDK's login-page callback (see {@link com.rich.oauth.core.RichAuth}).
 */
public interface TokenCallback {
    void onBackPressedListener();

    void onOtherLoginWayResult();

    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String errorMsg);
}
