/*
 * Activity that asks for one runtime permission, named by the "permission" extra. It requests it
 * in onStart, reports the outcome to PermissionUtils as 1 for granted or 0 otherwise, then
 * finishes.
 */
package com.brabevel.yysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.brabevel.PermissionUtils;

public class PermissionsActivity extends Activity {
    public Activity activity;
    public String permission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        Intent intent = getIntent();
        permission = intent.getStringExtra("permission");
        intent.getStringExtra("message");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The request code here must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{permission}, 100101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100101) {
            // Only the first result is read. An empty array, as on a cancelled dialog, counts as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.onPermissionResult(1);
            } else {
                PermissionUtils.onPermissionResult(0);
            }
            // Finishes only for this request code; results for other codes leave it open.
            activity.finish();
        }
    }
}
