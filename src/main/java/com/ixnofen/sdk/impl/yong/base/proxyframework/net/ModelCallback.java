package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

public interface ModelCallback<T> {
    void onSuccess(T t);

    void onFailure(int code, Throwable t);
}
