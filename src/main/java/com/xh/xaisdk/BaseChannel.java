/*
 * Abstract base for a channel integration. Every ChannelApi entry point is implemented here only
 * to log the call and count it by method name; subclasses override them to add channel-specific
 * work, and the counting happens only if they call super. initApplication loads the SDK config
 * with the keys the subclass returns and ends the process if the config or its channel entry is
 * missing. sdkInit or onCreate must run before showQuickDialog, since both store the Activity that
 * the dialog uses. The listener must be set through setListener before initApplication to receive
 * an init failure.
 */
package com.xh.xaisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;
import com.xh.xaisdk.model.XaiSDKConfigInfo;
import com.xh.xaisdk.utils.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道基类
 */

public abstract class BaseChannel implements ChannelApi {

    protected String tag = "XAISDK";
    public abstract String getChannelName();
    public abstract String getChannelVersion();
    /**
     * 获取渠道配置文件getsdkKey
     */
    public abstract String[] getConfigKeys();
    public abstract boolean hadPlatformQuitUI();
    public XaiSdkListener xailistener;
    /**
     * Holds a call count for each method name passed to incrCallMap; for example, three onResume
     * calls leave "onResume" mapped to 3. Subclasses read it through getCallMap.
     */
    private Map<String, Integer> CallMap = new HashMap<>();
    protected Map<String, Integer> getCallMap() {
        return CallMap;
    }

    /**
     * Logs the call first, then starts the key at 1 the first time it is seen and adds 1 on each
     * later call.
     */
    public void incrCallMap(String key) {
        logd(String.format("游戏 call function: %s", key));
        if (CallMap == null) {
            return;
        }
        if (CallMap.containsKey(key)) {
            CallMap.put(key, CallMap.get(key) + 1);
        } else {
            CallMap.put(key, 1);
        }
    }

    @Override
    public void initApplication(Context applicationContext) {
        // A nonzero error code means the properties file could not be loaded; the listener gets
        // CODE_FAIL and then the process exits.
        xaiSDKConfigInfo = ConfigUtil.loadConfig(applicationContext,getConfigKeys());
        if (xaiSDKConfigInfo.getErrorCode() != 0) {
            loge("缺少xaisdk.properties文件");
            if(xailistener != null){
                xailistener.onInit(XaiCode.CODE_FAIL,"not found xaisdk.properties");
            }
            // System.exit ends the whole app, so onInit(CODE_FAIL) is the only signal the game
            // receives, and only if setListener ran earlier.
            System.exit(0);
        }
        // The loaded config must contain a non-empty "channel" value; a missing or empty one takes
        // the same fail-and-exit path.
        String channel = xaiSDKConfigInfo.getSdkConfigMap().get("channel");
        if(channel == null || channel.length() == 0){
            loge("缺少配置channel");
            if(xailistener != null){
                xailistener.onInit(XaiCode.CODE_FAIL,"not config channel");
            }
            System.exit(0);
        }
    }


    /**
     * Filled by initApplication and null until it runs.
     */
    protected XaiSDKConfigInfo xaiSDKConfigInfo;

    public void setListener(XaiSdkListener listener) {
        this.xailistener = listener;
    }
    /**
     * Builds the quit confirmation on mActivity. Confirming calls xailistener.onQuit when a
     * listener is set; cancelling only closes the dialog.
     */
    protected void showQuickDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle("确认退出游戏？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(xailistener != null){
                            xailistener.onQuit();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * No-op, and unlike the other entry points it is not counted.
     */
    @Override
    public void onLoginRsp(String loginRsp) {}

    /**
     * Set by both onCreate and sdkInit; whichever runs later wins.
     */
    protected Activity mActivity;
    /**
     * Stays portrait until sdkInit passes the game's orientation.
     */
    protected boolean isPortrait = true;

    protected void loge(String msg) {
        Log.e(tag, msg);
    }
    protected void logd(String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void submitUserInfo(SubmitInfo submitInfo){
        incrCallMap("submitUserInfo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        incrCallMap("onActivityResult");
    };

    @Override
    public void onRestart() {
        incrCallMap("onRestart");
    }
    @Override
    public void onStart() {
        incrCallMap("onStart");
    }
    @Override
    public void onResume() {
        incrCallMap("onResume");
    }
    @Override
    public void onPause(){
        incrCallMap("onPause");
    }
    @Override
    public void onStop(){
        incrCallMap("onStop");
    }
    @Override
    public void onDestroy(){
        incrCallMap("onDestroy");
    }
    @Override
    public void login(){
        incrCallMap("login");
    }
    @Override
    public void logout(){
        incrCallMap("logout");
    }
    @Override
    public void pay(PayInfo payInfo){
        incrCallMap("pay");
    }
    @Override
    public void verifyRealName(){
        incrCallMap("verifyRealName");
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
        incrCallMap("onCreate");
    }

    @Override
    public void onNewIntent(Intent intent) {
        incrCallMap("onNewIntent");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        incrCallMap("onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        incrCallMap("onConfigurationChanged");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        incrCallMap("onWindowFocusChanged");
    }

    @Override
    public void quit() {
        incrCallMap("quit");
    }

    /**
     * Besides counting the call, this stores the Activity and the orientation that the subclass
     * and the quit dialog rely on.
     */
    @Override
    public void sdkInit(Activity activity, boolean isPortrait) {
        this.mActivity = activity;
        this.isPortrait = isPortrait;
        incrCallMap("sdkInit");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        incrCallMap("onRequestPermissionsResult");
    }
}
