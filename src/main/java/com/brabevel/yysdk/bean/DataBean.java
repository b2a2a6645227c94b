/*
 * Keeps one process-wide toutiao_channel string in an eagerly created singleton that is reached
 * through getInstance.
 */
package com.brabevel.yysdk.bean;

public class DataBean {

    private static DataBean dataBean = new DataBean();

    /**
     * Starts non-null, so reads made before any set still return a non-null string.
     */
    private String toutiao_channel = "";

    private DataBean() {

    }

    public static DataBean getInstance() {
        return dataBean;
    }

    public String getToutiao_channel() {
        return toutiao_channel;
    }

    public void setToutiao_channel(String toutiao_channel) {
        this.toutiao_channel = toutiao_channel;
    }

}
