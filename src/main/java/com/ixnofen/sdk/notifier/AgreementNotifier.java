package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.bean.AgreementBean;

public interface AgreementNotifier {
    void onSuccess(AgreementBean agreementBean);

    void onFailed(String statusCode, String failCause);
}
