/*
 * Contract through which the game forwards application start, SDK initialisation, Activity
 * lifecycle events, activity and permission results, and user actions to a channel. The interface
 * is package-private, so code outside this package reaches it through BaseChannel. Results of
 * actions such as login or pay come back through XaiSdkListener callbacks rather than return
 * values.
 */
package com.xh.xaisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

interface ChannelApi {
	/**
	 * Application 启动时接口调用
	 * @param applicationContext
	 */
	void initApplication(Context applicationContext);
	/**
	 * 在游戏页面的initSDK中调用该初始化
	 * @param activity
	 * @param isPortrait 屏幕方向 true 竖屏 false 横屏
	 */
	void sdkInit(Activity activity,boolean isPortrait);
	void onRestart();
	/**
	 * 需要生命周期的此方法才能调用
	 */
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	/**
	 * 调起登录入口，登录数据由 onLogin 回调返回
	 */
	void login();
	void logout();
	/**
	 * 调起支付入口
	 */
	void pay(PayInfo payInfo);
	void verifyRealName();
	void submitUserInfo(SubmitInfo gameRoleInfo);

	/**
	 * Also hands over the Activity; in BaseChannel, either this call or sdkInit supplies the
	 * Activity used for dialogs.
	 */
	void onCreate(Activity activity, Bundle savedInstanceState);

	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onNewIntent(Intent intent);
	void onSaveInstanceState(Bundle outState);

	void onConfigurationChanged(Configuration newConfig);

	void onWindowFocusChanged(boolean hasFocus);

	void quit();

	void onLoginRsp(String loginRsp);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
