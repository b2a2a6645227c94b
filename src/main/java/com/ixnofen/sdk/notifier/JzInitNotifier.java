package com.ixnofen.sdk.notifier;

public interface JzInitNotifier {
    void onSuccess(String msg);

    void onFailed();
}
