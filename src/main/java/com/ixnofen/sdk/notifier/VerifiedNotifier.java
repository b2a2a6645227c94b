package com.ixnofen.sdk.notifier;

public interface VerifiedNotifier {
    void onSuccess(boolean isCert, int age, String userFlag);
}
