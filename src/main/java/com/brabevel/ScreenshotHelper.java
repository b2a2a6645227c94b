/*
 * Draws an account name and password onto an inflated layout and saves the capture as a JPEG in
 * the Pictures folder on external storage. It reports the outcome as a text message through the
 * StringCallback. Without write permission, it first shows a permission request with a rationale.
 * On grant it calls itself again, and on denial it reports the failure and shows a toast.
 */
package com.brabevel;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yysdk.utils.MappingDerUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotHelper {


    public static void saveAccountScreenshot(final Activity activity, final String account, final String passWord, final StringCallback callback) {
        // Writing to external storage needs this permission. Without it, the request path in the
        // else branch runs instead.
        if (PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            View layout = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity, "layout", "screenshot_layout"), null);
            TextView tv_account = (TextView) layout.findViewById(MappingDerUtil.getResource(activity, "id", "tv_screenshot_account"));
            TextView tv_passWord = (TextView) layout.findViewById(MappingDerUtil.getResource(activity, "id", "tv_screenshot_password"));
            tv_account.setText(String.format("账号:%s", account));
            tv_passWord.setText(String.format("密码:%s", passWord));
            // The layout is never attached to a window, so it is drawn at a fixed size rather than
            // measured on screen.
            Bitmap bitmap = ViewCapture.capture(activity, layout, 415, 332);
            // The file name is the account plus a fixed suffix, so saving the same account again
            // overwrites the earlier image.
            File target = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures", account + "账号密码.jpg");
            // Creates the Pictures folder, including any missing parents, before the first write.
            if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures").exists()) {
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures").mkdirs();
            }
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target));
                // Saves as JPEG at quality 50.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.close();
                // Success is reported only after the stream is closed. Any exception before that
                // reports the failure message instead.
                callback.onResult("账号密码已截图");
            } catch (Exception e) {
                e.printStackTrace();
                callback.onResult("保存失败，未能截图账号密码");
            }
        } else {
            PermissionUtils.startPermissionActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "我们需要存储权限以将您的账号以图片形式存储在您的设备中，若无此权限，您将无账户密码的备份", new PermissionUtils.PermissionResultCallback() {
                @Override
                public void onGranted() {
                    // On grant this re-enters the method, which now passes the permission check
                    // and saves the image.
                    saveAccountScreenshot(activity, account, passWord, callback);
                }

                @Override
                public void onDenied() {
                    callback.onResult("无权限，未能截图账号密码");
                    Toast.makeText(activity, "无权限，未能截图账号密码", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
