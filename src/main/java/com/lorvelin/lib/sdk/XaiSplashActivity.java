/*
 * Splash screen with no content: on creation it immediately opens sshg.MainActivity and finishes
 * itself, so it does not stay in the back stack.
 */
package com.lorvelin.lib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xh.xaisdk.XaiActivity;

public class XaiSplashActivity extends XaiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashFinish();
    }

    @Override
    protected void onSplashBefore(Context context, Bundle otherData) {

    }

    @Override
    protected void onSplashFinish() {
        startActivity(new Intent(this, sshg.MainActivity.class));
        finish();
    }
}
