package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

public interface ICallback {
    void onSuccess(String result);

    void onFailure(int statusCode, Throwable t);
}
