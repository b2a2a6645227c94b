package com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp 实现的 POST，回调在主线程
 */
public class OkHttpRequest {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    public void post(String url, String body, final ICallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(RequestBody.create(TEXT, body)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onFailure(-1, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                try {
                    final String result = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onSuccess(result));
                    } else {
                        main.post(() -> callback.onFailure(code, new IOException("HTTP " + code)));
                    }
                } catch (final IOException e) {
                    main.post(() -> callback.onFailure(code, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
