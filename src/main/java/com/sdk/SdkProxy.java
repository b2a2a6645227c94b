package com.sdk;

import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import xai.XAiSdkHelper;

/**
 * 游戏调用渠道SDK的入口，转到 XaiChannelSdk；会弹出界面的调用放到UI线程
 */
public class SdkProxy {

    private static void runOnUiThread(Runnable runnable) {
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(runnable);
    }

    public static String getChannelName() {
        return XaiChannelSdk.get().getChannelName();
    }

    public static boolean hadPlatformQuitUI() {
        return XaiChannelSdk.get().hadPlatformQuitUI();
    }

    public static void login() {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().login();
            }
        });
    }

    public static void logout() {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().logout();
            }
        });
    }

    public static void changeAccount() {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().changeAccount();
            }
        });
    }

    public static void quit() {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().quit();
            }
        });
    }

    public static void verifyRealName() {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().verifyRealName();
            }
        });
    }

    public static void pay(final PayInfo info) {
        runOnUiThread(new Runnable() {
            public void run() {
                XaiChannelSdk.get().pay(info);
            }
        });
    }

    public static void submitUserInfo(SubmitInfo info) {
        XaiChannelSdk.get().submitUserInfo(info);
    }
}
