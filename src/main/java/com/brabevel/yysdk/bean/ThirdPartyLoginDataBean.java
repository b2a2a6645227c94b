/*
 * Holds three WeChat login settings: an int status plus an app id string and an app key string.
 */
package com.brabevel.yysdk.bean;

public class ThirdPartyLoginDataBean {
    /**
     * As an int, wechat_status reads 0 until set, while the two strings read null.
     */
    private int wechat_status;
    private String wechat_appid;
    private String wechat_appkey;

    public String getWechat_appid() {
        return wechat_appid;
    }

    public String getWechat_appkey() {
        return wechat_appkey;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public void setWechat_appid(String wechat_appid) {
        this.wechat_appid = wechat_appid;
    }

    public void setWechat_appkey(String wechat_appkey) {
        this.wechat_appkey = wechat_appkey;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }
}
