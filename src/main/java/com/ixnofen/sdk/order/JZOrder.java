package com.ixnofen.sdk.order;

/**
 * 下单结果（App/Pay 的返回），extension 为 Base64 编码的订单参数 JSON
 */
public class JZOrder {
    private String sdk_orderid;
    private String cp_orderid;
    private String extension;

    public String getSdk_orderid() {
        return sdk_orderid;
    }

    public String getCp_orderid() {
        return cp_orderid;
    }

    public String getExtension() {
        return extension;
    }
}
