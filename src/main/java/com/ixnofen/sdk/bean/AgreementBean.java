package com.ixnofen.sdk.bean;

/**
 * 隐私协议信息（App/Log/GetPrivacyInfo 的返回）
 */
public class AgreementBean {
    private String resultCode;
    private int privacyStatus;
    private String privacyUrl;
    private String agreementUserUrl;

    public String getResultCode() {
        return resultCode;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAgreementUserUrl() {
        return agreementUserUrl;
    }
}
