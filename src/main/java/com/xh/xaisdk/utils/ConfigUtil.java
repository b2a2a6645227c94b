/*
 * Reads app package info and the SDK's properties asset. loadConfig opens xaisdk.properties as
 * UTF-8, copies each requested key into a XaiSDKConfigInfo, adds channel, game and debug, and
 * marks an I/O failure with error code 1.
 */
package com.xh.xaisdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xh.xaisdk.model.XaiSDKConfigInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ConfigUtil {

	private static PackageInfo getPackageInfo(Context context) {
		// Any exception from the lookup is printed and swallowed, and the method then returns
		// null.
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	public static int getVersionCode(Context context) {
		PackageInfo pi = getPackageInfo(context);
		return pi.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo pi = getPackageInfo(context);
		return pi.versionName;
	}

	/**
	 * load assets/xaisdk.properties
	 * 
	 * @param context
	 * @param keys 需要读取的配置项
	 * @return 配置信息，读取失败时 errorCode 为 1
	 */
	public static XaiSDKConfigInfo loadConfig(Context context, String[] keys) {
		XaiSDKConfigInfo sdkConfigInfo = new XaiSDKConfigInfo();
		Properties prop = new Properties();
		/* 读取本地的配置文件 */
		try (InputStream is = context.getAssets().open("xaisdk.properties")) {
			// A UTF-8 reader lets values hold non-Latin text, which Properties.load on a raw
			// stream would read as ISO-8859-1.
			InputStreamReader inStream = new InputStreamReader(is, "UTF-8");
			prop.load(inStream);
		} catch (IOException e) {
			e.printStackTrace();
			sdkConfigInfo.setErrorCode(1);
			// Returns early with an empty map and no game name, so callers should check
			// getErrorCode first.
			return sdkConfigInfo;
		}
		sdkConfigInfo.setErrorCode(0);

		for (String key : keys) {
			sdkConfigInfo.put(key, prop.getProperty(key, ""));
		}

		sdkConfigInfo.put("channel", prop.getProperty("channel", ""));
		sdkConfigInfo.setGameName(prop.getProperty("game", ""));

		// Any debug value other than 0 turns debug on, e.g. debug=1 or debug=true; an absent key
		// defaults to 0 and gives false.
		if (!"0".equalsIgnoreCase(prop.getProperty("debug", "0"))) {
			sdkConfigInfo.setProDebug(true);
		} else {
			sdkConfigInfo.setProDebug(false);
		}

		return sdkConfigInfo;

	}

}
