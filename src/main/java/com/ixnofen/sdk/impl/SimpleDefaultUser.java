/*
 * Default user implementation: the constructor builds a login dialog and an account-action dialog,
 * wires their callbacks to the shared loginFlag and isShow fields and to the singleton floating
 * button, registers activity lifecycle callbacks, and requests the overlay permission. login()
 * first runs an overlay-permission request through FloatTool, and the listener at the end of the
 * class opens the login dialog whether that permission was granted or refused. A successful login
 * sets loginFlag and shows the floating button. Tapping the button opens the action dialog, whose
 * switch or logout actions hide the button and clear both flags.
 */
package com.ixnofen.sdk.impl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.impl.dialog.SimpleActionDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimpleLoginDialog;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.PermissionsHelper;

public class SimpleDefaultUser extends JZUserAdapter {

    private static final String TAG = "SimpleDefaultUser";
    /**
     * Request code passed with the permission request in the constructor;
     * onRequestPermissionsResult below does nothing with it.
     */
    private static final int REQUEST_PERMISSION = 1264;

    /**
     * Both dialogs are created once in initLoginDialog and reused for every login, switch and
     * action prompt.
     */
    private SimpleLoginDialog simpleLoginDialog;
    private SimpleActionDialog simpleActionDialog;
    /**
     * 是否登陆
     */
    private boolean loginFlag = false;
    /**
     * 是否显示了账户控制按钮
     */
    private boolean isShow = false;

    /**
     * The dialogs and their callbacks are set up before the lifecycle callback is registered, so
     * the float-button click listener exists before any resume can show the button.
     */
    public SimpleDefaultUser(Activity tempActivity) {
        Log.e("JZSDK", "default User impl init");
        this.initLoginDialog(tempActivity);
        this.initActivityCallback();

        String[] permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW};
        PermissionsHelper.requestSelfPermissions(JZSDK.getInstance().getContext(), permissions, REQUEST_PERMISSION);
    }

    private void initLoginDialog(Activity tempActivity) {
        this.simpleLoginDialog = new SimpleLoginDialog(tempActivity, SimpleDialog.LOGIN_TITLE);
        this.simpleLoginDialog.setLoginCallback(new SimpleLoginDialog.LoginCallback() {
            @Override
            public void onSuccess() {
                // Marks the user logged in so onResume and onPause start toggling the button;
                // show() returns early without overlay permission, so the button can stay hidden
                // here.
                loginFlag = true;
                SimpleFloatView.getInstance().show();
            }
        });

        this.simpleLoginDialog.setSwitchLoginCallback(new SimpleLoginDialog.SwitchLoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loginFlag = true;
                // The new UserInfo is reported to JZSDK before the button reappears.
                JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
                SimpleFloatView.getInstance().show();
            }
        });

        this.simpleActionDialog = new SimpleActionDialog(tempActivity, SimpleDialog.ACTION_TITLE);
        this.simpleActionDialog.setOnSwitchAccount(new SimpleActionDialog.onSwitchAccount() {
            @Override
            public void onSwitch() {
                // Switching hides the button and resets both flags, then reopens the login dialog
                // in switch mode, whose success goes through the switch callback above.
                SimpleFloatView.getInstance().hide();
                loginFlag = false;
                isShow = false;
                simpleLoginDialog.switchLogin();
            }
        });
        this.simpleActionDialog.setOnLogoutAccount(new SimpleActionDialog.onLogoutAccount() {
            @Override
            public void onLogout() {
                // Logout from the action dialog clears state before notifying JZSDK, so a resume
                // in between will not show the button.
                SimpleFloatView.getInstance().hide();
                loginFlag = false;
                isShow = false;
                JZSDK.getInstance().onLogoutSuccess();
            }
        });

        this.simpleActionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the dialog (back key or outside tap) resets isShow so the next button
                // tap can open it again.
                isShow = false;
            }
        });

        SimpleFloatView.getInstance().setClickListener(new SimpleFloatView.ClickListener() {
            @Override
            public void onClick() {
                // Taps while the action dialog is already open are ignored.
                if (!isShow) {
                    simpleActionDialog.show();
                    isShow = true;
                }
            }
        });
    }

    private void initActivityCallback() {
        JZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                // On activity creation the game service is initialised, and its outcome is relayed
                // to JZSDK as init success or init failure.
                JZGameManager.getInstance().initService(new JzInitNotifier() {
                    @Override
                    public void onSuccess(String channelUserId) {
                        JZSDK.getInstance().onInitSuccess();
                    }

                    @Override
                    public void onFailed() {
                        JZSDK.getInstance().onInitFailed("初始化失败", "");
                    }
                });
            }

            @Override
            public void onDestroy() {
                // Detaches the floating view from the window manager; destroy() only removes it if
                // show() had added it.
                SimpleFloatView.getInstance().destroy();
            }

            @Override
            public void onResume() {
                // While logged in, the button follows the activity: shown on resume, hidden on
                // pause.
                if (loginFlag) {
                    SimpleFloatView.getInstance().show();
                }
            }

            @Override
            public void onPause() {
                if (loginFlag) {
                    SimpleFloatView.getInstance().hide();
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Every activity result is forwarded to FloatTool together with the SDK context.
                FloatTool.onActivityResult(JZSDK.getInstance().getContext(), requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            }
        });
    }

    /**
     * Builds a settings intent: the overlay-permission screen for this package on API 23 and
     * above, the app-details screen below that. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * when the SDK context is not an Activity.
     */
    private void openSetting() {
        Intent settings = new Intent();
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = JZSDK.getInstance().getContext().getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settings.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.parse("package:" + packageName);
            settings.setData(uri);
        } else {
            settings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            settings.setData(Uri.fromParts("package", packageName, null));
        }
        JZSDK.getInstance().getContext().startActivity(settings);
    }

    @Override
    public void login() {
        // Does not open the login dialog directly; mOnFloatToolListener decides when to call
        // simpleLoginDialog.login().
        FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), this.mOnFloatToolListener);
    }

    @Override
    public void switchLogin() {
        // Opens the switch-account dialog directly, without the overlay-permission step used by
        // login().
        simpleLoginDialog.switchLogin();
    }

    @Override
    public void logout() {
        // JZSDK is notified before the button is hidden and loginFlag cleared.
        JZSDK.getInstance().onLogoutSuccess();
        SimpleFloatView.getInstance().hide();
        loginFlag = false;
    }

    @Override
    public void exit() {
        // Asks for confirmation; only the positive button reports exit success to JZSDK, and both
        // buttons just dismiss the dialog afterwards.
        AlertDialog.Builder builder = new AlertDialog.Builder(JZSDK.getInstance().getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JZSDK.getInstance().onExitSuccess();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage("是否退出");

        builder.show();
    }


    @Override
    public boolean isSupportMethod(String method) {
        // Reports every method name as supported.
        return true;
    }


    /**
     * Permission-flow outcomes: if login is possible, open the login dialog; if permission should
     * be added, request it again with this same listener, repeating until another outcome arrives;
     * if the permission is refused, still open the login dialog, so login proceeds without the
     * floating button.
     */
    private FloatTool.onFloatToolListener mOnFloatToolListener = new FloatTool.onFloatToolListener() {
        @Override
        public void onCanLogin() {
            simpleLoginDialog.login();
            LogUtils.i(TAG, "can login");
        }

        @Override
        public void onAddPermission() {
            LogUtils.i(TAG, "add permission again");
            FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), mOnFloatToolListener);
        }

        @Override
        public void onRefusedAddPermission() {
            LogUtils.i(TAG, "refuse add permission and login");
            simpleLoginDialog.login();
        }
    };
}
