package com.rich.oauth.callback;

/**
 * Stand-in for the one-click phone login SDK's pre-login callback (see {@link com.rich.oauth.core.RichAuth}).
 */
public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
