package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String msg, String trace);

    void onCancel();
}
