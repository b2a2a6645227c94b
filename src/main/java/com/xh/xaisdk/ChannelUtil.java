/*
 * Static helpers for channel code: one reads a string from the app's manifest meta-data, and one
 * tests the current screen orientation.
 */
package com.xh.xaisdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * 渠道操作类
 */

public class ChannelUtil {
	/**
	 * Never returns null. A missing meta-data block, an absent key, a non-string value or a failed
	 * package lookup all give "".
	 */
	public static String getChannelParam(Context context, String key) {
		String result = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				result = appInfo.metaData.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (result == null) {
			result = "";
		}
		return result;
	}
	/**
	 * 判断当前屏幕是否是横屏
	 * @param activity
	 * @return
	 */

	public static boolean isOrientationLanscape(Activity activity) {
		// Reads the current configuration, not the orientation the Activity requested.
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
