package com.lorvelin.lib.sdk;

import com.xh.xaisdk.model.LoginCallbackInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    public static LoginCallbackInfo createLoginCallBackInfo(String uid, String token, String appId) {
        LoginCallbackInfo info = new LoginCallbackInfo();
        JSONObject result = new JSONObject();
        try {
            result.put("uid", uid);
            result.put("token", token);
            result.put("appid", appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        info.setChannelLoginResult(result.toString());
        return info;
    }
}
