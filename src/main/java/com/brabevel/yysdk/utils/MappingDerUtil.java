/*
 * Looks up resource ids by type and name in the calling app's own package, and reads integer
 * arrays by name. The Context and Activity overloads behave the same way.
 */
package com.brabevel.yysdk.utils;

import android.app.Activity;
import android.content.Context;

public class MappingDerUtil {

    public static int getResource(Activity activity,String type, String name) {
        // getIdentifier returns 0 when no resource matches, so an unknown name yields 0 rather
        // than an exception.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    public static int[] getResources(Context context, String type,String name) {
        int resId = MappingDerUtil.getResource(context,type ,name);
        // The id comes from getResource, so an unknown name gives id 0, and getIntArray then
        // throws Resources.NotFoundException.
        return context.getResources().getIntArray(resId);
    }


    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int[] getResources(Activity activity,String type, String name) {
        int resId = MappingDerUtil.getResource(activity,type ,name);
        return activity.getResources().getIntArray(resId);
    }

}
