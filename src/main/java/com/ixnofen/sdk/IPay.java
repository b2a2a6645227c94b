package com.ixnofen.sdk;

public interface IPay {
    void pay(PayParams payParams);

    String getOrderExtension();

    boolean isSupportMethod(String methodName);
}
