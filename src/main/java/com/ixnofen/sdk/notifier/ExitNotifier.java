package com.ixnofen.sdk.notifier;

public interface ExitNotifier {
    void onFailed(String msg, String trace);

    void onSuccess();
}
