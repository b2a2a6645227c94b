package com.brabevel.yysdk.bean;

/**
 * 支付方式
 */
public class PayTypeBean {
    private String name;
    private String action;
    private String type;
    private String integral;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getIntegral() {
        return integral;
    }
}
