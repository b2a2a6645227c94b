/*
 * Turns a raw Retrofit response into a UserDataBean or an error report. The body is read as text
 * and parsed as JSON, and its "data" field is decrypted with RsaUtil. The "code" in the decrypted
 * JSON then picks successCallback or errorCallback. Request codes 4004 and 5002 skip that normal
 * code check. Every error path passes the stored requestCode, so one listener can serve many
 * requests.
 */
package com.brabevel;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.CallbackDataBean;
import com.brabevel.yysdk.bean.UserDataBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用回调类
 */
public class ResponseCallback<T> implements Callback<ResponseBody> {
    /**
     * Echoed in every errorCallback call and compared with 4004 and 5002 to choose special
     * handling.
     */
    public int requestCode;
    public final BaseListener errorCallback;
    public final UserDataCallback successCallback;

    /**
     * 构造函数
     *
     * @param requestCode    请求码
     * @param errorCallback   错误回调
     * @param successCallback 成功回调
     */
    public ResponseCallback(int requestCode, BaseListener errorCallback, UserDataCallback successCallback) {
        this.requestCode = requestCode;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    /**
     * 请求失败
     *
     * @param call 请求
     * @param t    失败原因
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure always reports code -1, followed by the throwable's message and a
        // network-permission hint.
        errorCallback.onError(requestCode, -1, t.getMessage() + "\n请确认网络权限是否打开，授权后重新打开应用");
    }

    /**
     * 请求响应
     *
     * @param call     请求
     * @param response 响应数据
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Null means the body could not be read or had fewer than five characters; see readBody.
        String responseString = readBody(response);
        if (responseString == null) {
            errorCallback.onError(requestCode, -1, "网络错误，请稍后重试");
            return;
        }
        // Stays -1 if parsing fails before the decrypted code is read, so the catch below then
        // reports -1.
        int code = -1;
        // For 4004 the body is never parsed; the caller only learns that a response arrived,
        // through an empty UserDataBean.
        if (requestCode == 4004) {
            successCallback.onUserData(new UserDataBean());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String data = jsonObject.getString("data");
            String content = RsaUtil.decrypt(data);
            LogUtil.d("data:%s", content);
            JSONObject jsonContent = new JSONObject(content);
            code = jsonContent.getInt("code");
            // For 5002 both success and error codes go to successCallback with code and message,
            // so the caller must check the code itself.
            if (requestCode == 5002) {
                successCallback.onUserData(new UserDataBean(code, jsonContent.getString("message")));
                return;
            }
            if (code == 0) {
                CallbackDataBean callbackDataBean = JsonUtils.fromJson(content, CallbackDataBean.class);
                successCallback.onUserData(callbackDataBean.getData());
            } else {
                errorCallback.onError(requestCode, code, jsonContent.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorCallback.onError(requestCode, code, "网络错误，请稍后重试");
        }


    }

    /**
     * Returns the body text, or null when reading throws or the text is shorter than five
     * characters; for example "{}" (2 chars) gives null.
     */
    public final String readBody(Response<ResponseBody> response) {
        String responseString = "";
        try {
            responseString = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // 检查响应数据是否有效
        if (responseString == null || responseString.length() < 5) {
            return null;
        }
        return responseString;
    }
}
