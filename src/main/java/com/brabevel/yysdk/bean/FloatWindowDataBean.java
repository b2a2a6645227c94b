package com.brabevel.yysdk.bean;

/**
 * 悬浮窗列表项
 */
public class FloatWindowDataBean {
    private String name;
    private String url;
    private String value;

    public FloatWindowDataBean() {
    }

    public FloatWindowDataBean(String name, String url, String value) {
        this.name = name;
        this.url = url;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }
}
