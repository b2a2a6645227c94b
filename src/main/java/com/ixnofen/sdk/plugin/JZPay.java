package com.ixnofen.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;

/**
 * 支付插件入口：xaisdk.properties 的 payPlugin
 */
public class JZPay {

    private static volatile JZPay instance;
    private IPay payPlugin;

    public static JZPay getInstance() {
        if (instance == null) {
            synchronized (JZPay.class) {
                if (instance == null) {
                    instance = new JZPay();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        payPlugin = (IPay) JZSDK.getInstance().newPlugin("payPlugin", activity);
    }

    public void pay(PayParams payParams) {
        if (payPlugin == null) {
            Log.w("JZSDK", "未配置支付插件");
            return;
        }
        payPlugin.pay(payParams);
    }
}
