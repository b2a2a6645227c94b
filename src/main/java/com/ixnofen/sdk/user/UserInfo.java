package com.ixnofen.sdk.user;

/**
 * 登录用户信息（App/Login 的返回）
 */
public class UserInfo {
    private String resultCode;
    private String userid;
    private String token;

    public UserInfo() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UserInfo{userid=" + userid + ", token=" + token + "}";
    }
}
