package com.ixnofen.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ixnofen.sdk.JZSDK;

/**
 * 悬浮窗权限：已授权直接登录，否则请用户去设置中打开
 */
public class FloatTool {

    private static final int REQUEST_OVERLAY = 1265;
    private static onFloatToolListener listener;

    public static boolean canShowFloat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(JZSDK.getInstance().getContext());
    }

    public static void requestOverlayPermission(final Activity activity, final onFloatToolListener floatToolListener) {
        if (canShowFloat()) {
            floatToolListener.onCanLogin();
            return;
        }
        listener = floatToolListener;
        new AlertDialog.Builder(activity)
                .setMessage("悬浮窗权限未开启，是否前往设置开启")
                .setCancelable(false)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent, REQUEST_OVERLAY);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        floatToolListener.onRefusedAddPermission();
                    }
                })
                .show();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY || listener == null) {
            return;
        }
        if (canShowFloat()) {
            listener.onCanLogin();
        } else {
            listener.onAddPermission();
        }
    }

    public interface onFloatToolListener {
        void onCanLogin();

        void onAddPermission();

        void onRefusedAddPermission();
    }
}
