package com.ixnofen.sdk.notifier;

public interface PayNofitier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extension);

    void onFailed(String orderId, String msg, String trace);

    void onCancel(String orderId);
}
