/*
 * Acts as the game-facing channel singleton for login, payment, exit and role reporting. It runs
 * its own account flow, or forwards to YYChannels when isBrabeVelSDK() is false. init2 must run
 * first, because it builds the ApiClient2 helpers that most flows call, starts the reporting timer
 * and prepares one-tap phone login. Login tries RichAuth one-tap sign-in, falls back to the
 * account or auto-login dialogs, and on success stores the session in AccountStore and SdkConfig
 * and shows the floating view. payWithParams caches payment details in fields that
 * showLoadingAsync, requestPayOrder and the verification callbacks read later, so calls must keep
 * that order.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.utils.ThreadPoolUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as activity, popupConfig, floatView and the order fields are not declared here; they
 * are inherited from SdkManager and shared by the methods below.
 */
public class BrabeVelChannel extends SdkManager implements MWChannels {
    /**
     * Eager singleton built in the static block; the constructor is still public, but
     * getInstance() returns only this one object, and init2 registers it with YYChannels.
     */
    public static final BrabeVelChannel instance;
    public Timer timer;
    public PayPresenter payRequester;
    public Reporter reporter;
    /**
     * Set by login() before preLoginAndLogin runs, and never reset in this class, so every later
     * preLoginAndLogin first hides the float view and clears the login state.
     */
    public boolean loginStarted = false;
    /**
     * Counts timer ticks since the object was built; startTickTimer uses it to send a heartbeat on
     * every tenth tick.
     */
    public int tickCount;


    public static BrabeVelChannel getInstance() {
        return instance;
    }

    static {
        instance = new BrabeVelChannel();
    }

    public BrabeVelChannel() {
        tickCount = 0;
    }

    private void sendStartLog() {
        reportManager.reportStart(SdkConfig.deviceId);
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        // With a null callback the configured before_exit popup is skipped and the exit dialog is
        // shown directly.
        if (exitCallBack == null) {
            confirmExit(exitCallBack);
            return;
        }
        if (popupConfig != null && popupConfig.getBefore_exit() != null) {
            showChoiceDialog("before_exit", popupConfig.getBefore_exit(), () -> finishExit(exitCallBack));
        } else {
            confirmExit(exitCallBack);
        }
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        // The dialogs below are rebuilt on every login so they belong to the activity passed in;
        // they need MappingDerUtil to resolve the named style and layout resources.
        this.activity = activity;
        this.loginCallback = loginCallBack;
        this.floatView = new RedEnvelopeFloatView(activity, activity);
        loginStarted = true;
        this.payDetailsDialog = new PayDetailsDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        this.realNameDialog = new RealNameDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        this.loadingDialog = new LoadingDialog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(MappingDerUtil.getResource(activity, "layout", "round_dialog_layout"));

        // loginPending stays true when the method returns early because configuration has not
        // loaded yet.
        loginPending = true;

        if (!configLoaded) {
            return;
        }
        // loginEnabled is consumed on first use, so the after_activate popup can appear at most
        // once before preLoginAndLogin; later logins go straight to preLoginAndLogin.
        if (loginEnabled) {
            loginEnabled = false;
            if (popupConfig != null && popupConfig.getAfter_activate() != null) {
                showChoiceDialog("after_activate", popupConfig.getAfter_activate(), this::preLoginAndLogin);
            } else {
                preLoginAndLogin();
            }
        } else {
            preLoginAndLogin();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Lifecycle calls are forwarded to YYChannels only when another channel SDK is active; the
        // own SDK needs no handling here.
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onConfigurationChanged(configuration);
        }

    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        // The activity is stored before forwarding because later lifecycle and login methods read
        // this field.
        this.activity = activity;
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onCreate(activity, bundle);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onNewIntent(intent);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onRestoreInstanceState(bundle);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onSaveInstanceState(bundle);
        }
    }


    @Override
    public void pay(String cpOrderId, String amount, String productId, String productName, String cpUid, String cpUserName, String extraInfo, String serverId, int zoneId, String roleId, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        // The arguments are not used here; beginPay and showLoadingAsync read the order values
        // that payWithParams already stored in fields.
        if (popupConfig != null && popupConfig.getBefore_pay() != null) {
            showChoiceDialog("before_pay", popupConfig.getBefore_pay(), () -> beginPay());
        } else {
            beginPay();
        }
    }

    @Override
    public void switchAccountLogin() {
        // Only the own SDK has a login panel on the float view to dismiss; for other channels this
        // does nothing.
        if (YYChannels.getInstance().isBrabeVelSDK()) {
            floatView.dismissLoginPanel();
        }
    }

    @Override
    public void showLoadingAsync() {
        // After the loading UI from the superclass, the order is submitted with the fields cached
        // by payWithParams and the stored token, with this object as the result listener.
        super.showLoadingAsync();
        payRequester.submitOrder(AccountStore.getToken(), cpOrderId, payAmount, productId, goodsName, roleId, roleName, serverId, serverName, roleLevel, extendParams, this);
    }

    public void notifyStatusChanged() {
        // Status code 1 is the value used by the timer and welfare paths; logCreateRole reports 0
        // instead.
        reportManager.reportStatus(1);
    }


    public final void scheduleLoginLog() {
        // The start report is deferred through ThreadPoolUtil with a delay argument of 2.
        ThreadPoolUtil.schedule(() -> sendStartLog(), 2L);
    }

    public final void initPayModule() {
        // choiceDialog must already exist, so init2 creates the ApiClient2 helpers before calling
        // this; initSdk is then deferred with a delay argument of 3.
        choiceDialog.init(getInstance());
        ThreadPoolUtil.schedule(() -> initSdk(), 3L);

    }


    public int getOrientation() {
        // Requires activity to be set, as it is by onCreate, login or init2.
        return activity.getResources().getConfiguration().orientation;
    }

    public final void sendHeartbeat() {
        // Heartbeats go out only for the own SDK, using the current token from AccountStore.
        if (YYChannels.getInstance().isBrabeVelSDK()) {
            choiceDialog.sendHeartbeat(AccountStore.getToken(), this);
        }
    }

    public void hideLoginView() {
        // Clearing floatViewShown stops resumeChannels from reattaching the view and pauseChannels
        // from detaching it.
        floatViewShown = false;
        if (floatView != null) {
            floatView.detach();
        }
    }

    public void showLoginDialog() {
        // The float-window flag acts as a guard so a second login dialog is not stacked on one
        // already shown.
        if (getFloatWindowVisible()) {
            return;
        }
        setFloatWindowVisible(true);
        loginDialog = new LoginDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        loginDialog.show();
    }


    public final void preLoginAndLogin() {
        // Returns while a login or auto-login dialog is on screen, so repeated calls do not
        // restart the flow.
        if (getFloatWindowVisible()) {
            return;
        }
        if (loginStarted) {
            hideLoginView();
            clearLoginState();
        }
        // One-tap phone login is tried only when the app id is longer than 3 characters and no
        // optional accounts are saved; otherwise, or if pre-login fails, the account dialogs are
        // used.
        if (DeviceInfo.getInstance().getTtxAppId().length() > 3) {
            if (AccountStore.getOptionalAccounts().size() == 0) {
                RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
                    @Override
                    public void onPreLoginSuccess() {
                        // Pre-login succeeded, so the carrier authorisation page can be opened.
                        showAuthPage();
                    }

                    @Override
                    public void onPreLoginFailure(String errorMsg) {
                        LogUtil.e("Phone error:%s", errorMsg);
                        showAccountLogin();
                    }
                });
            } else {
                showAccountLogin();
            }
        } else {
            showAccountLogin();
        }
    }

    public void destroyChannels() {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onDestroy(activity);
        }
        // Statistics are torn down for every channel, and the reporting timer is stopped so its
        // tasks no longer run after destroy.
        YYStatistics.getInstance().onDestroy(activity);
        if (timer != null) {
            timer.cancel();
        }
    }


    public void pauseChannels() {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onPause(activity);
        }
        YYStatistics.getInstance().onPause(activity);
        // The float view is detached while paused only if it was showing; resumeChannels
        // reattaches it under the same flag.
        if (floatViewShown) {
            floatView.detach();
        }
    }


    public void restartChannels() {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onReStart(activity);
        }
    }

    public void resumeChannels() {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onResume(activity);
        }
        YYStatistics.getInstance().onResume(activity);
        // After returning from a payment page, the stored order is requested once, and the flag is
        // cleared so later resumes do not repeat the request.
        if (payPageOpened) {
            requestPayOrder(null);
            payPageOpened = false;
        }
        if (floatViewShown) {
            floatView.attach();
        }
    }


    public void startChannels() {
        // Unlike the other lifecycle methods, onStart is forwarded whatever the channel.
        YYChannels.getInstance().onStart(activity);
    }

    public void stopChannels() {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().onStop(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public final void beginPay() {
        // Payment goes ahead only when SdkConfig.isIdCard is 1; any other value sends a "pay"
        // report through reporter instead, and showLoadingAsync is not reached.
        if (SdkConfig.isIdCard != 1) {
            reporter.report(AccountStore.getToken(), "pay", getInstance());
            return;
        }
        showLoadingAsync();
    }

    public final void initRichAuth() {
        // Uses the same app-id length test as preLoginAndLogin, so RichAuth is initialised exactly
        // when one-tap login may later be tried.
        if (DeviceInfo.getInstance().getTtxAppId().length() > 3) {
            RichAuth.getInstance().init(activity, DeviceInfo.getInstance().getTtxAppId());
        }
    }


    public final void showAuthPage() {
        UIConfigBuild uiConfig = new UIConfigBuild.Builder()
                .setAuthContentView(createAuthView(activity, MappingDerUtil.getResource(activity, "layout", "oauth_root_view")))
                .setStatusBar(Color.TRANSPARENT, false)//状态栏颜色，以及状态栏模式
                .setNumberColor(0xff57a9ff)//号码字体颜色 号码一栏颜色
                .setNumberSize(20, true)//号码字体大小
                //号码相对于中心点xy方向的偏移
                .setNumberOffsetX(0)
                .setNumFieldOffsetY(80)


                //登录按钮背景图片
                .setLoginBtnBg(MappingDerUtil.getResource(activity, "drawable", "selector_button_cucc"))
                .setLoginBtnText("本机号码一键登录")//登录按钮文字
                .setLoginBtnTextSize(15)//登录按钮文字大小
                .setLoginBtnTextBold(false)//登录按钮文字是否加粗
                .setLoginBtnWidth(300)//登录按钮的宽度
                .setLoginBtnHight(30)//登录按钮的高度
                .setLoginBtnTextColor(Color.BLACK)//按钮的文字颜色
                .setLogBtnOffsetY_B(200)
                .setLogBtnOffsetY(380)
                .setLogBtnMarginLeft(40)
                .setLogBtnMarginRight(30)
                //权限提示复选框选项不选中
                .setProtocolSelected(false)
                //超链接文字，格式（《通讯协议描述》，网址）
                .setProtocol("隐私政策", "http://portal.example/wap/agreement/privacy.html")
                .setSecondProtocol("服务协议", "http://portal.example/wap/agreement/index.html")
                .setPrivacyContentText("阅读并同意$$运营商条款$$\" 、隐私政策、服务协议")
                .setPrivacyColor(0xff0085d0, 0xff666666)//修改协议文字颜色
                .setPrivacyOffsetY(30)//协议栏相对于中心点y方向的偏移
                .setPrivacyOffsetY_B(35)//协议栏距底部高度
                .setPrivacyMarginLeft(20)//协议栏距离左侧边距
                .setPrivacyMarginRight(30)//协议栏距离右侧边距

                //******协议及条款设置
                .setPrivacyTextSize(12)//协议栏字体大小
                .setClauseBaseColor(0xff666666)//协议文字颜色
                .setClauseColor(0xff0085d0)//协议变色字体颜色
                .setIsGravityCenter(false)
                .setCheckBoxLocation(1)//复选框位置
                .setCheckBoxImageWidth(15)//复选框宽度
                .setCheckBoxImageheight(15)//复选框高度
                .setPrivacyNavBgColor(Color.GREEN)//协议页面导航条颜色
                .setPrivacyNavTextColor(Color.BLUE)//协议页面导航条标题颜色
                .setPrivacyNavTextSize(15)
                .setAuthPageWindowMode(false)
                .setAuthPageWindowWith(300).setAuthPageWindowHight(300)//宽和高
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowThemeId(MappingDerUtil.getResource(activity, "style", "loginDialog"))
                .setAuthPageWindowBottom(0)
                //设置授权页面进入动画
                .setAuthPageActIn("in_activity", "out_activity")
                //设置授权页面退出动画
                .setAuthPageActOut("in_activity", "out_activity")
                .setAutoClosAuthPage(true)//自动关闭授权页
                .build();

        // Back and "other way" both fall back to showAccountLogin; a carrier token is exchanged
        // through accountManager for an account session.
        RichAuth.getInstance().login(activity, new TokenCallback() {


            @Override
            public void onBackPressedListener() {
                showAccountLogin();
            }

            @Override
            public void onOtherLoginWayResult() {
                showAccountLogin();
            }

            @Override
            public void onTokenSuccessResult(String accessToken, String appId) {
                accountManager.authenticate(accessToken, appId, new AccountListener2() {


                    @Override
                    public void onFailed() {
                        Toast.makeText(activity, "获取手机号错误，切换其他登录方式", Toast.LENGTH_SHORT).show();
                        showAccountLogin();
                    }

                    @Override
                    public void onMobileAuthLogin(UserDataBean authBean) {
                        // On success the game gets the oauth token first, then the session is
                        // saved and the float view shown; saving the mobile account means the next
                        // preLoginAndLogin skips one-tap login because the saved-account list is
                        // no longer empty.
                        loginCallback.login(authBean.getOauth_token());
                        saveUserSession(authBean);
                        showLoginView();
                        AccountStore.saveOptionalAccount(new AccountDataBean(authBean.getMobile(), "", authBean.getAccess_token()));
                        if (BrabeVelChannel.getInstance().popupConfig != null && BrabeVelChannel.getInstance().popupConfig.getAfter_login() != null) {
                            BrabeVelChannel.getInstance().showChoiceDialog("after_login", BrabeVelChannel.getInstance().popupConfig.getAfter_login(), null);
                        }

                    }
                });

            }

            @Override
            public void onTokenFailureResult(String errorMsg) {
                LogUtil.e("TokenFailure:%s", errorMsg);
                // Token failure is logged and the player is sent to the account dialogs.
                Toast.makeText(activity, "获取手机号失败，跳转其他登录方式", Toast.LENGTH_SHORT).show();
                showAccountLogin();

            }
        }, uiConfig);

    }

    public void clearLoginState() {
        // Only mobile and the verification flags are reset; the token in AccountStore is kept, so
        // showAccountLogin may still offer auto-login.
        SdkConfig.mobile = "";
        SdkConfig.isIdCard = 0;
        SdkConfig.isAdult = 0;
    }

    public void showLoginView() {
        // An unverified account (isIdCard not 1) triggers a "login" report before the float view
        // is attached.
        if (SdkConfig.isIdCard != 1) {
            reporter.report(AccountStore.getToken(), "login", this);
        }
        floatViewShown = true;
        floatView.setLoginCallBack(loginCallback);
        floatView.attach();
        // A tap on the float view opens its login panel with the stored login callback.
        floatView.setOnClickListener(view -> onLoginClick(view));
        sendHeartbeat();
    }

    public final void startTickTimer() {
        // Any previous timer is cancelled so repeated calls never leave two timers running.
        if (timer != null) {
            timer.cancel();
        }
        this.timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                // Heartbeat runs on ticks 10, 20 and so on; with a 1 s start delay and a 60 s
                // period, tick 10 runs at 1 + 9 × 60 = 541 s.
                if (tickCount % 10 == 0) {
                    sendHeartbeat();
                }
                notifyStatusChanged();
            }
        };

        // The first tick runs after 1000 ms, then every 60 000 ms on the Timer's own background
        // thread.
        timer.schedule(task, 1000, 60 * 1000);
    }


    public final View createAuthView(Context context, int layoutId) {
        // 仅用于为布局提供全屏的布局参数，返回的是填充出来的视图
        RelativeLayout rootView = new RelativeLayout(context);
        // rootView is only the parent for inflate, with attachToRoot false, so the layout's root
        // gets full-screen parameters; mainView is what is returned.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout mainView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, rootView, false);
        ((ImageView) mainView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_navi_return"))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        TextView operatorText = (TextView) mainView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_state_text"));
        // For operator types "1", "2" and "3" a carrier attribution line is set; any other value
        // leaves the layout's own text.
        switch (RichAuth.getInstance().getOperatorType(activity)) {
            case "1":
                operatorText.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                operatorText.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                operatorText.setText("手机认证服务由中国电信提供");
                break;
        }
        // The "other way" control only closes the authorisation page, the same as the return
        // arrow.
        mainView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_other_way")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        return mainView;
    }

    public void saveUserSession(UserDataBean userDataBean) {
        // Copies the server session into AccountStore and SdkConfig; beginPay, showLoginView and
        // showAccountLogin later read these values.
        AccountStore.setToken(userDataBean.getAccess_token());
        AccountStore.setName(userDataBean.getName());
        SdkConfig.cpUid = userDataBean.getUid();
        SdkConfig.mobile = userDataBean.getMobile();
        SdkConfig.isIdCard = userDataBean.getIs_idcard();
        SdkConfig.isAdult = userDataBean.getIs_adult();
    }

    private void finishExit(ExitCallBack exitCallBack) {
        // Reached only after the before_exit popup, and then shows the normal exit confirmation.
        confirmExit(exitCallBack);
    }


    public final void showAccountLogin() {
        String localToken = AccountStore.getToken();
        // A stored token longer than 5 characters counts as a prior session and opens the
        // auto-login dialog; shorter or empty tokens open the normal login dialog.
        if (localToken.length() > 5) {
            setFloatWindowVisible(true);
            new AutoLoginDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog")).show();
        } else {
            showLoginDialog();
        }
    }

    @Override
    public void init2(Activity activity, String appId, String key, String clientTag) {
        // Order matters here: the ApiClient2 helpers must exist before initPayModule, the timer
        // and initRichAuth, since each uses them or the stored activity.
        super.init2(activity, appId, key, clientTag);
        YYChannels.getInstance().addYyChannels(instance);
        // Each field gets its own ApiClient2 instance, each typed for a different role: payment,
        // reporting, popups and accounts.
        this.payRequester = new ApiClient2(activity);
        this.reportManager = new ApiClient2(activity);
        this.reporter = new ApiClient2(activity);
        this.choiceDialog = new ApiClient2(activity);
        this.accountManager = new ApiClient2(activity);
        initPayModule();
        scheduleLoginLog();
        reportManager.start();
        startTickTimer();
        initRichAuth();
    }

    public void thirdPartyLogin(String code, String state) {
        // Needs loginDialog to have been created by showLoginDialog first.
        loginDialog.loginWithWechatCode(code, state);
    }

    @Override
    public void joinGame() {

    }

    public void logLevel(String roleId, String roleName, String serverId, String serverName, int roleLevel, String xData) {
        this.roleId = roleId;
        // Level-ups go to statistics and the local log file; unlike logCreateRole, no status is
        // reported.
        YYStatistics.getInstance().levelLog(roleLevel);
        saveLevelLog(roleId, roleName, serverId, serverName, roleLevel, xData);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName, int roleLevel, String xData) {
        this.roleId = roleId;
        YYStatistics.getInstance().creatingRole(roleName);
        saveLevelLog(roleId, roleName, serverId, serverName, roleLevel, xData);
        // Role creation reports status 0, distinct from the status 1 used by the timer.
        reportManager.reportStatus(0);

    }

    public final void confirmExit(ExitCallBack callback) {
        showExitDialog("确认要退出游戏吗？", callback);
    }

    private void onLoginClick(View view) {
        handleFloatClick(loginCallback);
    }

    public void handleFloatClick(LoginCallBack loginCallBack) {
        floatView.showLoginPanel(loginCallBack);
    }


    public void requestPayOrder(PayStatusCallBack callback) {
        // The order bean is built from fields set earlier: orderId by onVerificationData or
        // checkPayStatus, the rest by payWithParams; results go back to this object.
        this.pendingPayCallback = callback;
        this.userData = new UserDataBean();
        this.userData.setOrder_id(orderId);
        this.userData.setGoods_name(goodsName);
        this.userData.setGoods_id(productId);
        this.userData.setPayChannel(payTypeName);
        this.userData.setAmount(payAmount);
        payRequester.requestOrder(AccountStore.getToken(), orderId, this);
    }

    public void startMobileLogin(final String channelId, final String channelSonId, final String data, final LoginCallBack loginCallBack, final LoginDataCallBack loginDataCallBack) {
        this.loginCallback = loginCallBack;
        // Channel uid and token are kept for later order creation and pay-status queries with
        // other channels.
        this.channelUid = channelId;
        this.channelToken = channelSonId;
        accountManager.login(channelId, channelSonId, data, new AccountListener2() {


            @Override
            public void onAccountLoaded(UserDataBean data) {
                // The session is saved before the callbacks so any code they trigger sees the new
                // token and flags.
                saveUserSession(data);
                if (loginDataCallBack != null) {
                    loginDataCallBack.userBeanReturn(data);
                }
                loginCallBack.login(data.getOauth_token());
                YYChannels.getInstance().joinGame();
            }

        });
    }

    public final void saveLevelLog(String roleId, String roleName, String serverId, String serverName, int level, String xData) {
        LevelDataBean levelDataBean = new LevelDataBean(roleId, roleName, serverId, serverName, level);
        levelDataBean.setToken(AccountStore.getToken());
        levelDataBean.setTime(DeviceInfo.getInstance().getTimestamp());
        // Each call writes a one-entry buffer, holding the current token and timestamp, to the
        // level log file.
        EventBuffer<LevelDataBean> levelLog = new EventBuffer<>();
        levelLog.add(levelDataBean);
        LogFileWriter.write(this.activity, "BRABEVEL_Level_LOG.log", levelLog);
    }


    public void payWithParams(String cpOrderId, String amount, String productId, String goodsName, String roleId, String roleName, String serverId, String serverName, int roleLevel, String extendParams, PayStatusCallBack callback) {

            // Every argument is cached in fields because later steps such as showLoadingAsync read
            // them instead of taking parameters.
            this.cpOrderId = cpOrderId;
            this.payAmount = amount;
            this.productId = productId;
            this.goodsName = goodsName;
            this.roleId = roleId;
            this.roleName = roleName;
            this.serverId = serverId;
            this.serverName = serverName;
            this.roleLevel = roleLevel;
            this.extendParams = extendParams;
            this.payCallback = callback;
            // There are three routes: the own SDK uses pay() with its popups; channel "111" pays
            // directly with the game's order id; any other channel first creates a server order
            // and pays with the returned order and product ids.
            if (YYChannels.getInstance().isBrabeVelSDK()) {
                pay(cpOrderId, amount, productId, goodsName, roleId, roleName, serverId, serverName, roleLevel, extendParams, new UserDataBean(), callback);
            } else if ("111".equals(YYChannels.getInstance().sdkChannelNumber())) {
                UserDataBean userDataBean = new UserDataBean();
                userDataBean.setOrder_id(cpOrderId);
                YYChannels.getInstance().pay(cpOrderId, amount, productId, goodsName, roleId, roleName, serverId, serverName, roleLevel, extendParams, null, wrapPayCallback(userDataBean, callback));
            } else {
                new ApiClient2(activity).createOrder(AccountStore.getToken(), cpOrderId, amount, productId, goodsName, roleId, roleName, serverId, serverName, roleLevel, extendParams, channelUid, channelToken, new UserInfoListener() {


                    @Override
                    public void onChannelOrderCreated(UserDataBean data) {
                        YYChannels.getInstance().pay(data.getOrder_id(), amount, data.getProductId(), goodsName, roleId, roleName, serverId, serverName, roleLevel, extendParams, data, wrapPayCallback(data, callback));
                    }
                });
            }

    }

    /**
     * Close, failure and success pass straight through to the game's callback; only
     * verificationData is diverted for server-side confirmation with the captured order bean.
     */
    public PayStatusCallBack wrapPayCallback(final UserDataBean userDataBean, final PayStatusCallBack callback) {
        return new PayStatusCallBack() {

            @Override
            public void closePay() {
                callback.closePay();
            }

            @Override
            public void payFailed() {
                callback.payFailed();
            }

            @Override
            public void paySuccessful() {
                callback.paySuccessful();
            }


            @Override
            public void verificationData(int status, String payResult) {
                BrabeVelChannel.this.onVerificationData(status, payResult, userDataBean);
            }
        };
    }

    public void onVerificationData(int status, String payResult, UserDataBean data) {
        // "1" is a fallback whose length is below 5, so a missing orderId or a JSON error ends
        // with the bean's order id; for example {"orderId":"abc"} also falls back, since "abc" has
        // length 3.
        String orderId = "1";
        // Status 0 requests the stored order right away, status 1 verifies through checkPayStatus,
        // and any other status is ignored.
        if (status == 0) {
            this.orderId = data.getOrder_id();
            requestPayOrder(null);return;
        }
        if (status == 1) {
            try {
                JSONObject json = new JSONObject(payResult);
                if (json.has("orderId")) {
                    orderId = json.getString("orderId");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (orderId.length() < 5) {
                orderId = data.getOrder_id();
            }
            checkPayStatus(payResult, orderId);
        }
    }

    public void checkPayStatus(String data, String orderId) {
        // The order id is stored first because requestPayOrder reads this field when the check
        // reports pay_status 1.
        this.orderId = orderId;
        new ApiClient2(activity).queryPayStatus(channelUid, channelToken, data, orderId, new UserInfoListener() {
            @Override
            public void onChannelPayChecked(UserDataBean userDataBean) {
                // Any pay_status other than 1 leaves the order unrequested, and the game's
                // callback is not invoked from here.
                if (userDataBean.getPay_status() == 1) {
                    requestPayOrder(null);
                }
            }
        });
    }

    public void checkServerEnter(String roleId, String serverId, ServerCanEnterCallBack serverCanEnterCallBack) {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().serverCanEnter(roleId, serverId, serverCanEnterCallBack);
        } else {
            // The own SDK has no server gate, so entry is always allowed at once.
            serverCanEnterCallBack.canEnterListen(true);
        }
    }


    public void openGmStore(FunctionType functionType, Activity activity2, IGmTopupCallback iGmTopupCallback) {
        // For the own SDK nothing happens, and the callback is never invoked.
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().openGMStore(functionType, activity2, iGmTopupCallback);
        }
    }

    public void logLoginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel, String xData) {
        this.roleId = roleId;
        reportManager.uploadLevel(AccountStore.getToken(), roleId, roleName, serverId, serverName, roleLevel, xData);
        // The role is marked before the welfare dialog opens, so each role id sees the
        // red-envelope dialog only while AccountStore has not yet recorded it.
        if (isWelfare == 1 && !AccountStore.matchesRoleIdRedEnvelopeStatus(roleId)) {
            AccountStore.setRoleIdRedEnvelopeStatus(roleId);
            notifyStatusChanged();
            new RedEnvelopeDialog(activity, MappingDerUtil.getResource(activity, "style", "common_dialog")).showWithUrl(welfareUrl);
        }

    }
}
