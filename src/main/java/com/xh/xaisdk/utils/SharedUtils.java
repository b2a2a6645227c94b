/*
 * Lazily creates one shared instance that reads and writes a saved account string under key
 * xh_account in the private preferences file sdkTest.
 */
package com.xh.xaisdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
	private static SharedPreferences preferences;
	private static SharedUtils instance;
	private final static String PERFERENCE_NAME = "sdkTest";	
	private static Object[] lock = new Object[0];

	public static SharedUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				instance = new SharedUtils();
			}
		}

		// The static preferences are reassigned from the given context on every call, so
		// getInstance must run before getAccount or setAccount.
		preferences = context.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE);

		return instance;
	}
	
	
	public String getAccount() {
		return preferences.getString("xh_account", "");
	}

	public void setAccount(String account) {
		preferences.edit().putString("xh_account", account).commit();
	}

}
