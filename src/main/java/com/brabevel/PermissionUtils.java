/*
 * Runtime permission helpers in three styles: a direct system request, a synchronous check that
 * reports granted, rationale or denied to a PermissionCallback, and a PermissionsActivity flow
 * whose result comes back through onPermissionResult. The activity flow keeps its callback in a
 * static field between start and result.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brabevel.yysdk.activity.PermissionsActivity;

public class PermissionUtils {

    /**
     * Holds one pending callback at a time, so a second startPermissionActivity before the result
     * replaces the first.
     */
    public static PermissionResultCallback pendingCallback;

    /**
     * 判断是否拥有权限
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否需要向用户说明申请该权限的理由
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true;
        } else {
            return false;
        }
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void startPermissionActivity(Activity activity, String permission, String content, PermissionResultCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("message", content);
        intent.putExtra("permission", permission);
        activity.startActivity(intent);
    }

    /**
     * Must follow startPermissionActivity so that a callback is stored. The field is cleared
     * before dispatch, so the callback may start a new request; 1 means granted, 0 denied, and any
     * other value only clears it.
     */
    public static void onPermissionResult(int result) {
        PermissionResultCallback callback = pendingCallback;
        pendingCallback = null;
        switch (result) {
            case 1:
                callback.onGranted();
                break;
            case 0:
                callback.onDenied();
                break;
        }
    }

    /**
     * Does not ask the user; it only reports the current state, and rationale takes precedence
     * over denied.
     */
    public static void requestWithCallback(Activity activity, String permission, PermissionCallback callback) {
        if (hasPermission(activity, permission)) {
            callback.onGranted();
            return;
        }
        if (shouldShowRationale(activity, permission)) {
            callback.onRationale(permission);
        } else {
            callback.onDenied(permission);
        }
    }

    public interface PermissionResultCallback {
        void onGranted();

        void onDenied();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String... permissions);

        void onRationale(String... permissions);
    }

}
