package com.brabevel.yysdk.bean;

/**
 * 接口返回的解密内容
 */
public class CallbackDataBean {
    private int code;
    private String message;
    private UserDataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserDataBean getData() {
        return data;
    }
}
