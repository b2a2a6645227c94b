package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for ByteDance's Hume SDK, which reads the Toutiao sub-package channel that ByteDance writes into a
 * distributed APK's signing block. An app built here carries no such channel, so the answer is "" (no channel).
 * Called members only.
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
