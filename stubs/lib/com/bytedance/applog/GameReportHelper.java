package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ByteDance's game event helper: it turns the register and purchase events into AppLog events
 * (see {@link AppLog}). Called members only.
 */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("is_success", isSuccess));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        try {
            AppLog.onEventV3("purchase", new JSONObject().put("content_type", contentType).put("content_name", contentName)
                    .put("content_id", contentId).put("content_num", contentNumber).put("payment_channel", paymentChannel)
                    .put("currency", currency).put("is_success", isSuccess).put("currency_amount", currencyAmount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
