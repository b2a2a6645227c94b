package com.brabevel;

import java.util.SortedMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 网络请求基类：按 baseUrl 创建 ApiService
 */
public class BaseApi {
    /** 接口地址（otherconfig.json 的 apiBaseUrl 可替换） */
    public static String baseUrl = "https://plat.example/api/mobile/v1/";
    public ApiService apiService;

    public BaseApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClientBuilder().build())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * 生成待加密的请求内容
     *
     * @param params 请求参数（已含 data）
     * @param data   数据内容
     */
    public String signParams(SortedMap<String, Object> params, String data) {
        return JsonUtils.toJson(params);
    }
}
