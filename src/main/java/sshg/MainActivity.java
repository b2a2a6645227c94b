package sshg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.xh.xaisdk.ChannelUtil;
import com.xh.xaisdk.XaiCode;
import com.xh.xaisdk.XaiSdkListener;
import com.xh.xaisdk.model.LoginCallbackInfo;
import com.xh.xaisdk.utils.ToastUtil;

import layaair.game.browser.ExportJavaFunction;
import layaair.game.browser.GameEngine;

import org.json.JSONObject;

import xai.XAiConchJs;
import xai.XAiSdkHelper;

/**
 * 游戏的Activity：初始化渠道SDK，取到应用配置后启动引擎
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";
    public VideoPlayMgr videoPlayMgr;

    private final XaiSdkListener listener = new XaiSdkListener() {
        @Override
        public void onInit(int code, final String msg) {
            Log.d(TAG, "onInit code=" + code + " msg=" + msg);
            if (code == XaiCode.CODE_SUCCESS) {
                XAiSdkHelper.getInstance().onInitPlaformSdkSucc();
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.show(MainActivity.this, msg);
                    }
                });
            }
        }

        @Override
        public void onLogin(int code, LoginCallbackInfo loginCallbackInfo) {
            callBackLoginData("login", loginCallbackInfo);
        }

        @Override
        public void onSwitchAccount(int code, LoginCallbackInfo gameUserInfo) {
            callBackLoginData("changeAccount", gameUserInfo);
        }

        @Override
        public void onLogout(int code) {
            XAiConchJs.logoutReloadGame();
        }

        @Override
        public void onQuit() {
            finish();
        }

        @Override
        public void onVerifyRealName(int code, String data) {
            ExportJavaFunction.CallBackToJS(XAiConchJs.class, "verifyRealName", data);
        }

        @Override
        public void onPay(int code, String data) {
            Log.d(TAG, "onPay code=" + code + " data=" + data);
        }
    };

    // 登录信息加上应用和设备信息，发给游戏
    private void callBackLoginData(String method, LoginCallbackInfo info) {
        JSONObject json = info.getChannelLoginData();
        XAiSdkHelper.getInstance().handleLoginJsonObj(json);
        ExportJavaFunction.CallBackToJS(XAiConchJs.class, method, json.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPlayMgr = new VideoPlayMgr(this);
        XAiSdkHelper.getInstance().init(this);
        XaiChannelSdk.get().setListener(listener);
        XaiChannelSdk.get().onCreate(this, savedInstanceState);
        XaiChannelSdk.get().sdkInit(this, !ChannelUtil.isOrientationLanscape(this));
    }

    // 启动引擎，打开游戏地址
    public void initEngine() {
        setContentView(GameEngine.start(this, XAiSdkHelper.getInstance().getGameUrl()));
    }

    // 打开新版本的下载地址
    public void checkApkUpdate(Context context) {
        Log.d(TAG, "新版本:" + XAiSdkHelper.getInstance().newApkShowVersion);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(XAiSdkHelper.getInstance().newApkUrl)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XaiChannelSdk.get().onActivityResult(requestCode, resultCode, data);
        // 从未知来源权限设置返回，重新检测版本
        if (requestCode == 10086) {
            XAiSdkHelper.getInstance().checkApkUpdate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        XaiChannelSdk.get().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XaiChannelSdk.get().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        XaiChannelSdk.get().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        XaiChannelSdk.get().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XaiChannelSdk.get().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XaiChannelSdk.get().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XaiChannelSdk.get().onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        XaiChannelSdk.get().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        XaiChannelSdk.get().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XaiChannelSdk.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XaiChannelSdk.get().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XaiChannelSdk.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return XaiChannelSdk.get().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
