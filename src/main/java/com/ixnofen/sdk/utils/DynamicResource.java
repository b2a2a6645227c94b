package com.ixnofen.sdk.utils;

import android.content.Context;

/**
 * 按名称查找应用包内的资源 id
 */
public class DynamicResource {

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int style(Context context, String name) {
        return get(context, name, "style");
    }

    public static int layout(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int id(Context context, String name) {
        return get(context, name, "id");
    }

    public static int bool(Context context, String name) {
        return get(context, name, "bool");
    }

    public static int dimen(Context context, String name) {
        return get(context, name, "dimen");
    }

    public static int integer(Context context, String name) {
        return get(context, name, "integer");
    }

    public static int interpolator(Context context, String name) {
        return get(context, name, "interpolator");
    }
}
