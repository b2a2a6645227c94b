package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp.OkHttpRequest;

/**
 * 网络请求入口，由 JZSDKImplApplication.onProxyCreate 设置实现
 */
public class HttpRequestPresenter {

    private static final HttpRequestPresenter instance = new HttpRequestPresenter();
    private OkHttpRequest request;

    public static void init(OkHttpRequest request) {
        instance.request = request;
    }

    public static HttpRequestPresenter getInstance() {
        return instance;
    }

    public void post(String url, String body, ICallback callback) {
        request.post(url, body, callback);
    }
}
