/*
 * Static wrapper around the private SharedPreferences file shared_data, opened from the framework
 * application's context when the class loads. put and get choose a storage method from the runtime
 * type of the value or default, while the typed getters read directly.
 */
package com.ixnofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnofen.sdk.JZSDK;

public class SPUtil {

	private static final String SP_NAME = "shared_data";
	/**
	 * Set during class loading, so JZSDK's application must exist before any SPUtil member is
	 * first used.
	 */
	private static SharedPreferences spf = JZSDK.getInstance().getApplication().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

	private SPUtil() {

	}

	/**
	 * Stores only String, Long, Integer, Boolean and Float. Any other type or null writes nothing,
	 * though apply still runs, and apply writes to disk asynchronously.
	 */
	public static void put(String key, Object value){
		SharedPreferences.Editor edit = spf.edit();
		if(value instanceof String){
			edit.putString(key, (String) value);
		} else if (value instanceof Long) {
			edit.putLong(key, (Long) value);
		} else if (value instanceof Integer) {
			edit.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			edit.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			edit.putFloat(key, (Float) value);
		}
		edit.apply();

	}
	/**
	 * The default's type picks the reader, so get("n", 0) reads an int and returns it boxed. A
	 * null or unsupported default returns null.
	 */
	public static Object get(String key, Object defValue){
		if (defValue instanceof String) {
			return spf.getString(key, (String) defValue);
		} else if (defValue instanceof Long) {
			return spf.getLong(key, (Long) defValue);
		} else if (defValue instanceof Integer) {
			return spf.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			return spf.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Float) {
			return spf.getFloat(key, (Float) defValue);
		}
		return null;
	}

	public static void clearSpf(){
		// commit writes synchronously on the calling thread, unlike put's apply.
		spf.edit().clear().commit();
	}

	/**
	 * 删除某个键值对
	 */
	public static void remove(String key){
		spf.edit().remove(key).commit();
	}

	/**
	 * 读取字符串
	 */
	public static String getString(String key, String defValue){
		return spf.getString(key, defValue);
	}

	/**
	 * 读取int
	 */
	public static int getInt(String key, int defValue){
		return spf.getInt(key, defValue);
	}

	/**
	 * 读取long
	 */
	public static long getLong(String key, long defValue){
		return spf.getLong(key, defValue);
	}

	/**
	 * 读取float
	 */
	public static float getFloat(String key, float defValue){
		return spf.getFloat(key, defValue);
	}

	/**
	 * 读取boolean
	 */
	public static boolean getBoolean(String key, boolean defValue){
		return spf.getBoolean(key, defValue);
	}
}
