/*
 * Wraps Toast.makeText with LENGTH_SHORT so callers can pass an optional activity and message
 * without their own checks.
 */
package com.xh.xaisdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 
 * <b>描述: </b>Toast 提示辅助工具类<br>
 * <b>用法: </b>内容为空或 Activity 为空时不显示<br>
 */
public class ToastUtil {

	public static void show(Activity ctx, String msg) {
		if (null != ctx) {
			if (!TextUtils.isEmpty(msg)) {
				Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
