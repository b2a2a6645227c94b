/*
 * Reads the app's manifest meta-data and treats logging as switched on only when the openLog entry
 * equals one fixed literal.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtil {

  public static boolean isOpenLogEnabled(Activity activity) {
    String openLog = AppUtil.getMetaData(activity).getString("openLog");
    return "brabevel".equals(openLog);
  }

  public static Bundle getMetaData(Context context) {
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
              context.getPackageName(), PackageManager.GET_META_DATA);
      if (applicationInfo != null && applicationInfo.metaData != null) {
        return applicationInfo.metaData;
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // Returning an empty Bundle on a failed lookup or absent meta-data lets callers use getString
    // unchecked; it then yields null, so isOpenLogEnabled returns false.
    return new Bundle();
  }
}
