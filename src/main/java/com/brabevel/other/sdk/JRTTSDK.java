/*
 * Forwards game analytics events to the AppLog library and mirrors activation, registration and
 * payment to the game's own backend through ReportData. onApplicationInit decides whether the
 * plugin runs at all and records the attribution channel. init then configures and starts AppLog
 * and sets isInit, which every reporting method checks before doing anything. The isOnResume flag
 * keeps AppLog's resume and pause calls alternating, since init already sends the first resume.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.DataBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JRTTSDK implements MWStatistics {
    private Application application;
    private boolean isInit = false;
    private boolean isRun = false;
    private final String SERIAL_NUMBER = "1";//平台序号
    private String appName = "1";
    private ReportData reportData;
    private boolean isOnResume = false;

    @Override
    public void onApplicationInit(Application application, String... appConfig) {
        this.application = application;
        // With three or more config values the plugin runs only if the third is "1"; with fewer it
        // always runs. For example, ("id","name","0") disables it while ("id","name") enables it.
        if (appConfig.length > 2) {
            if ("1".equals(appConfig[2])) {
                isRun = true;
            }
        } else {
            isRun = true;
        }
        // The channel read by HumeSDK is stored in the shared DataBean even when the plugin stays
        // disabled.
        DataBean.getInstance().setToutiao_channel(HumeSDK.getChannel(application));
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... initConfig) {
        // Proceeds only when onApplicationInit enabled the plugin and isDebug is true; otherwise
        // isInit stays false and every later report is skipped.
        if (!isRun || !isDebug) {
            return;
        }
        // initConfig[0] is the app id and must be longer than one character; initConfig[1] is read
        // as the app name, so two values are required.
        if (initConfig[0].length() > 1) {
            LogUtil.d("jr_init:appId=%s,appName=%s", initConfig[0], initConfig[1]);
            isInit = true;
            this.reportData = reportData;
            appName = initConfig[1];
            InitConfig config = new InitConfig(initConfig[0], "头条");
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setAutoStart(true);
            config.setAppName(initConfig[1]);
            AppLog.init(application.getApplicationContext(), config );
            Log.d("BRABEVEL_SDK", "jr_onResume");
            // Resume is sent here, and the flag keeps the first onResume from sending it again.
            isOnResume = true;
            AppLog.onResume(activity);
            HashMap<String, String> sdkLogParams = new HashMap<>();
            sdkLogParams.put("sdk", SERIAL_NUMBER);
            sdkLogParams.put("platform_id", "1");
            sdkLogParams.put("app_name", appName);
            reportData.report("log/sdk-active-log", sdkLogParams);
        }
    }

    @Override
    public void registered(String method) {
        if (!isInit) {
            return;
        }
        LogUtil.d("jr_registered");
        GameReportHelper.onEventRegister(method, true);
        HashMap<String, String> sdkLogParams = new HashMap<>();
        sdkLogParams.put("sdk", SERIAL_NUMBER);
        sdkLogParams.put("platform_id", "1");
        sdkLogParams.put("app_name", appName);
        reportData.report("log/sdk-register-log", sdkLogParams);
    }

    @Override
    public void pay(String itemId, String itemName, String orderId, boolean isSuc, int amount) {
        if (!isInit) {
            return;
        }
        LogUtil.d("jr_pay");
        GameReportHelper.onEventPurchase("goods", itemId, itemName, 1, orderId, "¥", isSuc, amount);
        HashMap<String, String> sdkLogParams = new HashMap<>();
        sdkLogParams.put("sdk", SERIAL_NUMBER);
        sdkLogParams.put("platform_id", "1");
        sdkLogParams.put("app_name", appName);
        sdkLogParams.put("amount", String.valueOf(amount));
        // Backend status is "1" for a successful payment and "0" otherwise.
        sdkLogParams.put("status", isSuc ? "1" : "0");
        reportData.report("log/sdk-pay-log", sdkLogParams);
    }

    @Override
    public void creatingRole(String roleId) {

    }

    @Override
    public void levelLog(int level) {

    }

    @Override
    public void action(String eventName, HashMap<String, Object> eventValueMap) {
        if (!isInit) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException ends the copy at the failing key; the event is still sent with the
            // keys copied before it.
            for (String key : eventValueMap.keySet()) {
                jsonObject.put(key, eventValueMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(eventName, jsonObject);
    }

    @Override
    public void onResume(Activity activity) {
        if (!isInit || isOnResume) {
            return;
        }
        isOnResume = true;
        Log.d("BRABEVEL_SDK", "jr_onResume");
        AppLog.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // Only a resumed tracker is paused, so repeated onPause calls send a single pause.
        if (!isInit || !isOnResume) {
            return;
        }
        isOnResume = false;
        Log.d("BRABEVEL_SDK", "jr_onPause");
        AppLog.onPause(activity);
    }

    @Override
    public void exitGame() {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
