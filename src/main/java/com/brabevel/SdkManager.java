/*
 * Central coordinator that holds the dialogs, callbacks and state for login, payment, real-name
 * checks and popups, and receives server results through listener methods. init2 must run first,
 * because it sets the activity, signing key, app id and device id that later calls use.
 * onGameConfig stores the downloaded config, starts YYSDK once through initSdk, shows any update
 * prompt and resumes a login that was waiting for the config. Payment results go through
 * onPayRealNameCheck, onOrderCreated and onOrderStatus, which notify payCallback and the one-shot
 * pendingPayCallback.
 */
package com.brabevel;

import android.app.Activity;
import android.widget.Toast;

import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SDK 核心管理类
 * 负责协调各模块工作，处理登录、支付、回调等逻辑
 */
public class SdkManager extends SdkConfig implements
        LoginResultListener,
        UserInfoListener,
        UserEventListener, ReportData {
    public static boolean payPageOpened;
    public Activity activity;
    public ChoiceDialog choiceDialog;
    public PayStatusCallBack payCallback;
    /**
     * One-shot: onOrderStatus invokes it once on success or failure and then clears it, while
     * payCallback is kept.
     */
    public PayStatusCallBack pendingPayCallback;
    public LoginCallBack loginCallback;
    public LoginDialog loginDialog;
    public PayDetailsDialog payDetailsDialog;
    public RealNameDialog realNameDialog;
    public LoadingDialog loadingDialog;
    public RedEnvelopeFloatView floatView;
    public UserDataBean userData;  // 用户数据
    public ReportManager reportManager;
    public AccountManager accountManager;
    public HeartbeatEventDialog noticeDialog;
    /**
     * Set by showChoiceDialog, possibly to null, and later confirmed by onPopup or
     * onRequestFailed.
     */
    public ConfirmListener pendingListener;
    public boolean floatViewShown = false;
    public boolean autoLoginEnabled = true;
    public boolean sdkEnabled = true;
    /**
     * Guards initSdk so that YYSDK is initialised at most once per manager.
     */
    public boolean initStarted = false;

    /**
     * Touches a dialog, so it must run on the UI thread; other methods post it through
     * runOnUiThread.
     */
    private void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    private void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void report(String url, HashMap<String,String> data) {
        // Writes the current cp_uid into the caller's map, replacing any existing value, before
        // delegating to reportManager.
        data.put("cp_uid", cpUid);
        reportManager.report(url, data);
    }

    /**
     * 初始化 SDK，保存应用参数并初始化设备信息
     */
    public void init2(Activity act, String appId, String key, String clientTag) {
        this.activity = act;
        SignUtils2.signKey = key;
        // appId and deviceId are static, so these assignments change them for every SdkConfig
        // instance.
        this.appId = appId;
        LogUtil.init(act);
        AccountStore.init(act);
        DeviceInfo.clientTag = clientTag;
        DeviceInfo.getInstance().init(act);
        this.deviceId = DeviceInfo.getInstance().getDeviceId();
    }


    @Override
    public void onRequestFailed() {
        // When the request fails, the pending action proceeds as if it had been confirmed, so a
        // failed popup check does not block the caller.
        if (pendingListener != null) {
            pendingListener.onConfirm();
        }

    }

    @Override
    public void onGameConfig(UserDataBean userData) {

        wechatStatus = userData.getConfig().getWechat_status();
        wechatAppId = userData.getConfig().getWechat_appid();
        popupConfig = userData.getPopup_config();
        isWelfare = userData.getIs_welfare();
        welfareUrl = userData.getWelfare_url();
        setFloatWindowList(userData.getSdk_list());
        // Any report_result other than "1" disables statistics; this must come before initSdk
        // below, which passes sdkEnabled to YYSDK.
        if (!userData.getReport().getReport_result().equals("1")) {
            sdkEnabled = false;
        }
        // Reloads the WeChat API of an existing login dialog now that wechatAppId has been updated
        // above.
        if (loginDialog != null) {
            loginDialog.loadWechatApi();
        }

        initSdk();
        checkUpdate(userData);
        // Set only after initSdk and the update check. If loginPending is set, the login is
        // repeated with the stored loginCallback.
        configLoaded = true;
        if (loginPending) {
            BrabeVelChannel.getInstance().login(activity, loginCallback);
        }


    }

    @Override
    public void onHeartbeat(UserDataBean userData) {
        int code = userData.getCode();
        // Codes 0, 1000 and 20000 need no notice; any other code replaces an open notice dialog
        // with a new one built from this response.
        if (code == 0 || code == 1000 || code == 20000) {
            return;
        }
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        noticeDialog = new HeartbeatEventDialog(activity, MappingDerUtil.getResource(activity, "style", "common_dialog"), userData);
        noticeDialog.show();
    }

    @Override
    public void onPayRequestFailed() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
    }

    public void showLoadingAsync() {
        this.activity.runOnUiThread(() -> showLoadingDialog());
    }

    public void initSdk() {
        if (initStarted) {
            return;
        }
        initStarted = true;
        YYSDK.getInstance().init(activity, this.sdkEnabled, this, DeviceInfo.getInstance().getStatisticsAppId(), DeviceInfo.getInstance().getStatisticsAppName());
    }


    public void reportStartup() {
        reportManager.report(AccountStore.getToken());
    }


    @Override
    public void onOrderStatus(UserDataBean userData) {
        // pay_status 1 means paid; any other value takes the failure branch.
        if (userData.getPay_status() == 1) {
            if (payCallback != null) {
                payCallback.paySuccessful();
            }
            if (userData.getAd_report() == 1) {
                int amountInt;
                // Truncated to whole units with a floor of 1, so "0.5" gives 0 and then 1, and
                // "6.99" gives 6. A null or non-numeric payAmount throws here.
                double amount = Double.parseDouble(payAmount);
                amountInt = (int) amount;

                if (amountInt <= 0) {
                    amountInt = 1;
                }
                YYStatistics.getInstance().pay(goodsName, productId, payTypeName, true, amountInt);
            }
            if (pendingPayCallback != null) {
                pendingPayCallback.paySuccessful();
                pendingPayCallback = null;
            }
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            // After a successful payment the after_pay choice popup is shown with a null listener,
            // which also clears pendingListener.
            if (popupConfig != null && popupConfig.getAfter_pay() != null) {
                showChoiceDialog("after_pay", popupConfig.getAfter_pay(), null);

            }
        } else {
            // A pending callback takes precedence and ends the method, so payCallback hears of the
            // failure only when no pending callback was set.
            if (pendingPayCallback != null) {
                pendingPayCallback.payFailed();
                pendingPayCallback = null;
                return;
            } else if (payCallback != null) {
                payCallback.payFailed();
            }
            // With no pay callback at all, the pay-scene real-name dialog is shown with force 0.
            if (payCallback == null) {
                realNameDialog.showWithScene(0, "pay", null);
            }

        }
    }

    @Override
    public void onLoginRealNameCheck(UserDataBean userData) {
        // With display 1 the login real-name dialog is shown; if force is 1 and the check fails,
        // an exit prompt follows.
        if (userData.getDisplay() == 1) {
            realNameDialog.showWithScene(userData.getForce(), "login", new ActionListener() {
                @Override
                public void onFailure() {
                    if (userData.getForce() == 1) {
                        showExitDialog("未实名不可进入游戏,是否退出游戏？", null);
                    }
                }
            });
        }
    }

    @Override
    public void onOrderCreated(UserDataBean userData) {
        // The loading dialog is hidden on the UI thread, and the returned order id replaces the
        // current orderId before the details dialog shows.
        activity.runOnUiThread(()->hideLoadingDialog());
        orderId=userData.getOrder_id();
        PayStatusCallBack callBack = payCallback;
        payDetailsDialog.show(userData,callBack);
    }

    public final void checkUpdate(UserDataBean userData) {
        // is_update 1 shows an update dialog with the server's message and URL; any other value
        // does nothing.
        if (userData.getIs_update() == 1) {
            UpdateDialog updateDialog = new UpdateDialog(activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
            updateDialog.showUpdate(userData.getUpdate_message(), userData.getUpdate_url());
        }
    }

    @Override
    public void onPopup(UserDataBean userData) {
        // A closed popup skips the dialog and confirms the pending listener directly; an open
        // popup hands the listener to the web dialog.
        if (userData.isIs_open()) {
            WebPopupDialog webPopupDialog = new WebPopupDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"), userData);
            webPopupDialog.showPopup(pendingListener);

        } else if (pendingListener != null) {
            pendingListener.onConfirm();
        }
    }

    @Override
    public void onPayRealNameCheck(int display, int force) {
        // With display 1, loading shows when the real-name dialog appears or when an optional
        // check fails, while a failed forced check closes payment with a toast. Any other display
        // goes straight to loading.
        if (display == 1) {
            this.realNameDialog.showWithScene(force, "pay", new ActionListener() {
                @Override
                public void onShow() {
                    showLoadingAsync();
                }

                @Override
                public void onFailure() {

                    if (force == 1) {
                        if (payCallback != null) {
                            payCallback.closePay();
                        }
                        Toast.makeText(activity, "购买需要实名认证", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoadingAsync();
                    }
                }
            });
        } else {
            showLoadingAsync();
        }
    }

    public void showExitDialog(String message, ExitCallBack callback) {
        ExitDialog exitDialog = new ExitDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        exitDialog.setMessage(message);
        // Cancel only closes the dialog. Confirm records the exit, notifies the callback, finishes
        // the activity and ends the process with System.exit(0).
        exitDialog.show(new ConfirmListener() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.cancelExit();
                }
                exitDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                YYStatistics.getInstance().exitGame();
                if (callback != null) {
                    callback.exit();
                }
                activity.finish();
                System.exit(0);
            }
        });
    }

    public void showChoiceDialog(String type, ArrayList<String> options, ConfirmListener listener) {
        // Kept so that onPopup or onRequestFailed can confirm it later; passing null clears any
        // earlier listener.
        this.pendingListener = listener;
        choiceDialog.show(type, options, this);
    }

}
