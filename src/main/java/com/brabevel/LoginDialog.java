/*
 * Runs the SDK login dialog: one window that switches between a login-selection panel, a
 * registration panel, a password-recovery panel and an agreement web page by toggling their
 * visibility. Inside the login panel, a user-name/password box and a phone/SMS-code box are
 * swapped by an icon. Clicks go through onClick, onNavigationClick and onIconClick, which check
 * the agreement box, show the channel's shared loading dialog and pass the trimmed input to a
 * presenter, with this dialog as the listener. The presenter callbacks store tokens and profile
 * fields in AccountStore and SdkConfig, save the account to the optional-account list and close
 * the dialog. The fields account, password, vo, ignoreCallback and skipAccountSave carry state
 * from a click to the callbacks that follow it.
 */
package com.brabevel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.AccountEditText;
import com.brabevel.yysdk.view.customize.ClearButtonEditText;
import com.brabevel.yysdk.view.customize.PasswordEditText;
import com.brabevel.yysdk.view.customize.PayRadioButton;
import com.brabevel.yysdk.view.customize.VerificationCodeButton;

/**
 * 登录界面
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener, AccountListener2, AutoLoginListener, UserEventListener {

    // -------------常量与字段-------------

    /** 当前是否处于手机号登录模式（false-用户名模式，true-手机号模式） */
    public boolean isPhoneLogin = false;
    /** 是否需要初始化微信API */
    public boolean wxApi = true;
    /** 微信API实例 */
    public IWXAPI mWxApi;
    /** 上一次登录的账号 */
    public String account = "";
    /** 上一次登录的密码 */
    public String password = "";
    /** Activity上下文 */
    public Activity activity;
    /** 应用上下文 */
    public Context context;
    /** 登录接口调用器 */
    public LoginPresenter loginPresenter;
    /** 注册接口调用器 */
    public RegisterPresenter registrationPresenter;
    /** 账号数据实体 */
    public AccountDataBean vo;
    /** 账号信息展示对话框 */
    public ScreenshotDialog dialog;
    /** 第一层布局：访客登录/登录选择 */
    public LinearLayout layRoot;
    /** 第二层布局：用户名注册 */
    public LinearLayout UNregistered;
    /** 密码找回布局 */
    public LinearLayout layPasswordRecovery;
    /** 用户协议展示布局 */
    public LinearLayout layUserAgreement;
    /** 第一层的账号输入框 */
    public AccountEditText etAccount;
    /** 第一层的密码输入框 */
    public PasswordEditText etTotalPassword;
    /** 第二层的账号输入框 */
    public ClearButtonEditText etRegisTerAccount;
    /** 第三层的手机号输入框 */
    public ClearButtonEditText etUserPartyNumber;
    /** 新密码输入框（找回密码时） */
    public PasswordEditText etNewPassword;
    /** 注册密码输入框 */
    public PasswordEditText etRegisterPassword;
    /** 验证码输入框 */
    public EditText etFetchVerificationCode;
    /** 登录按钮 */
    public Button buttonLogin;
    /** 手机登录验证码输入框 */
    public EditText phoneLoginCode;
    /** 用户名登录框 */
    public LinearLayout layUNPanel;
    /** 手机登录框 */
    public LinearLayout layPhonePanel;
    /** 手机号登录输入框 */
    public ClearButtonEditText mPhoneEditText;
    /** 手机登录-发送验证码按钮 */
    public VerificationCodeButton tvSmsCode;
    /** 注册界面-发送验证码按钮 */
    public VerificationCodeButton btnVerificationCode;
    /** 手机登录切换图标 */
    public ImageView ivPhone;
    /** 微信登录图标 */
    public ImageView ivWx;
    /** 用户协议Web展示 */
    public WebView webView;
    /** 协议标题 */
    public TextView tvTitle;
    /** 是否从登录页面跳转到协议页面 */
    public boolean isFromLoginIndex;
    /** 登录隐私协议勾选框 */
    public PayRadioButton wxRadioButton;
    /** 可选账号弹出窗口 */
    public OptionalAccountPopup optionalAccountPopup;

    // -------------构造与生命周期-------------

    public LoginDialog(Context context, Activity activity, int themeResId) {
        // Both contexts are kept. activity is used for resource lookups, system services and
        // presenters; context is used for toasts, drawables and the list's layout manager.
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen from the channel-wide orientation setting. bindViews uses each
        // looked-up view straight away, so every id it asks for must exist in whichever layout is
        // inflated here.
        if (BrabeVelChannel.getInstance().getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(MappingDerUtil.getResource(activity, "layout", "login_landscape_layout"));
        } else {
            setContentView(MappingDerUtil.getResource(activity, "layout", "login_portrait_layout"));
        }
        initDialogsAndPresenters();
        bindViews();
        initOptionalAccountPopup();
        // With cancel off, back presses and outside taps do not close the dialog. Closing is left
        // to dismiss, which onLoginSuccess calls.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // The account field shows its drop-down hint only when at least one saved account exists.
        // This is re-read on each show, so accounts saved since the last showing count.
        etAccount.setIsOptionalAccount(AccountStore.getOptionalAccounts().size() > 0);
        // While the feature is enabled, the SDK setup runs once. While it is disabled, each show
        // hides the icon and checks again.
        loadWechatApi();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing the dialog also hides the channel's floating window.
        BrabeVelChannel.getInstance().setFloatWindowVisible(false);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    // -------------初始化-------------

    /**
     * 初始化 Dialog 实例与各个 Presenter 实例
     */
    public final void initDialogsAndPresenters() {
        // Login and registration requests go through two separate ApiClient2 instances.
        loginPresenter = new ApiClient2(activity);
        registrationPresenter = new ApiClient2(activity);
        new ApiClient2(activity);
        // The account dialog is built up front so that onAutoLoginStart can show generated
        // credentials in it from its screenshot callback.
        dialog = new ScreenshotDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
    }

    /**
     * 初始化可选账号弹窗
     */
    public final void initOptionalAccountPopup() {
        optionalAccountPopup = new OptionalAccountPopup(activity);
        View popView = LayoutInflater.from(activity).inflate(
                MappingDerUtil.getResource(activity, "layout", "optional_account_layout"), null);
        RecyclerView mRecyclerView = popView.findViewById(MappingDerUtil.getResource(activity, "id", "rv_optional_account"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports two events. onStart clears the drop-down hint and closes the list;
        // onAccountData fills the login fields from the chosen saved account.
        OptionalAccountAdapter adapter = new OptionalAccountAdapter(activity, new AccountListener() {
            @Override
            public void onStart() {
                etAccount.setIsOptionalAccount(false);
                optionalAccountPopup.dismiss();
            }

            @Override
            public void onAccountData(AccountDataBean bean) {
                etAccount.setText(bean.getAccount());
                // A null or empty saved password is treated as no password.
                if (bean.getPassword() != null && bean.getPassword().length() > 0) {
                    etTotalPassword.setText(bean.getPassword());
                } else {
                    // 无保存密码时记下账号，用占位文本代替密码，登录时改用令牌
                    vo = bean;
                    etTotalPassword.setText(MappingDerUtil.getResource(activity, "string", "cipher_text"));
                }
                optionalAccountPopup.dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter);
        optionalAccountPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        optionalAccountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        optionalAccountPopup.setContentView(popView);
        // However the list is closed, the account field's arrow state is reset through
        // resetUserNameBoxState.
        optionalAccountPopup.setOnDismissListener(() -> resetUserNameBoxState());
    }

    /**
     * 重置用户名输入框状态
     */
    private void resetUserNameBoxState() { etAccount.setIsDownBottom(false); }

    // -------------事件回调创建-------------

    /**
     * 创建登录输入框的文本监听器，控制登录按钮状态
     */
    @NonNull
    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One watcher instance is attached to each of the four login inputs, and it
                // re-reads the fields of the active mode rather than s. The button gets state 1
                // when either field of that mode has text, and state 2 only when both are empty.
                // For example, phone mode with a number typed but no code gives state 1.
                if (isPhoneLogin) {
                    if (mPhoneEditText.getText().length() > 0 || phoneLoginCode.getText().length() > 0) {
                        setLoginButtonBackground(1);
                    } else {
                        setLoginButtonBackground(2);
                    }
                } else {
                    if (etAccount.getText().length() > 0 || etTotalPassword.getText().length() > 0) {
                        setLoginButtonBackground(1);
                    } else {
                        setLoginButtonBackground(2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
    }

    /**
     * 创建导航点击监听器
     */
    @NonNull
    public final View.OnClickListener createNavigationListener() {
        // Each call returns a new method reference. All navigation views share onNavigationClick,
        // which tells them apart by id.
        return this::onNavigationClick;
    }

    /**
     * 导航点击事件处理
     *
     * @param view 被点击的视图
     */
    private void onNavigationClick(View view) {
        // Ids are resolved by name through MappingDerUtil on each click, so the comparisons hold
        // whichever layout was inflated. Every branch hides all four panels first, leaving exactly
        // one visible afterwards.
        int viewId = view.getId();
        if (viewId == MappingDerUtil.getResource(activity, "id", "tv_sign_up_now")) {
            hideAllLayouts();
            UNregistered.setVisibility(View.VISIBLE);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "tv_forget_password")) {
            hideAllLayouts();
            layPasswordRecovery.setVisibility(View.VISIBLE);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "iv_return")) {
            hideAllLayouts();
            layRoot.setVisibility(View.VISIBLE);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "iv_return1")) {
            hideAllLayouts();
            layRoot.setVisibility(View.VISIBLE);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "iv_return2")) {
            hideAllLayouts();
            // isFromLoginIndex records where the agreement page was opened. The two tv_login_*
            // links set it true and the other two links set it false, so iv_return2 returns to the
            // login panel or to the registration panel accordingly.
            if (isFromLoginIndex) {
                layRoot.setVisibility(View.VISIBLE);
            } else {
                UNregistered.setVisibility(View.VISIBLE);
            }
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "tv_user_agreement")) {
            isFromLoginIndex = false;
            showAgreementPage("/wap/agreement/index.html", 1);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "tv_privacy_policy")) {
            isFromLoginIndex = false;
            showAgreementPage("/wap/agreement/yis.html", 2);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "tv_login_user_agreement")) {
            isFromLoginIndex = true;
            showAgreementPage("/wap/agreement/index.html", 1);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "tv_login_privacy_policy")) {
            isFromLoginIndex = true;
            showAgreementPage("/wap/agreement/yis.html", 2);
        }
    }

    /**
     * 隐藏所有可切换布局
     */
    public final void hideAllLayouts() {
        // The user-name and phone boxes inside layRoot are not touched, so the chosen login mode
        // survives navigation between panels.
        layRoot.setVisibility(View.GONE);
        UNregistered.setVisibility(View.GONE);
        layPasswordRecovery.setVisibility(View.GONE);
        layUserAgreement.setVisibility(View.GONE);
    }

    /**
     * 展示协议页面
     *
     * @param url   协议地址路径
     * @param type  1-用户协议，2-隐私政策
     */
    public final void showAgreementPage(String url, int type) {
        hideAllLayouts();
        // A type other than 1 or 2 leaves the title as it was for the last page shown.
        if (type == 1) {
            tvTitle.setText(MappingDerUtil.getResource(activity, "string", "user_agreement"));
        } else if (type == 2) {
            tvTitle.setText(MappingDerUtil.getResource(activity, "string", "privacy_policy"));
        }
        layUserAgreement.setVisibility(View.VISIBLE);
        // url is a path appended to a fixed host. The WebView settings from bindViews apply, so
        // JavaScript runs and the page is not served from cache.
        webView.loadUrl("https://platform.example" + url);
    }

    /**
     * 创建可选账号回调
     */
    @NonNull
    public final AccountListener createOptionalAccountCallback() {
        return new AccountListener() {
            @Override
            public void onEnd() {
                // Hides the soft keyboard first, then anchors the saved-account list below
                // etAccount.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(LoginDialog.this.getWindow().getDecorView().getWindowToken(), 0);
                optionalAccountPopup.showAsDropDown(etAccount);
            }
        };
    }

    /**
     * 创建图标点击监听器（微信/手机切换图标）
     */
    @NonNull
    public final View.OnClickListener createIconListener() {
        return this::onIconClick;
    }

    /**
     * 图标点击处理（切换手机号登录、微信登录）
     *
     * @param view 被点击的图标视图
     */
    private void onIconClick(View view) {
        int viewId = view.getId();
        if (viewId == MappingDerUtil.getResource(activity, "id", "iv_phone_icon")) {
            // Tapping the icon flips isPhoneLogin and swaps the two boxes. The button state is
            // recomputed from the box being switched to, using 0 rather than 2 when it is empty,
            // which setLoginButtonBackground turns into the default background.
            if (isPhoneLogin) {
                isPhoneLogin = false;
                if (etAccount.getText().length() > 0 || etTotalPassword.getText().length() > 0) {
                    setLoginButtonBackground(1);
                } else {
                    setLoginButtonBackground(0);
                }
                layUNPanel.setVisibility(View.VISIBLE);
                layPhonePanel.setVisibility(View.GONE);
                // The icon shows the other mode: the phone icon while user-name login is active,
                // the user icon while phone login is active.
                ivPhone.setImageDrawable(context.getDrawable(MappingDerUtil.getResource(activity, "mipmap", "phone")));
            } else {
                isPhoneLogin = true;
                if (mPhoneEditText.getText().length() > 0 || phoneLoginCode.getText().length() > 0) {
                    setLoginButtonBackground(1);
                } else {
                    setLoginButtonBackground(0);
                }
                layUNPanel.setVisibility(View.GONE);
                layPhonePanel.setVisibility(View.VISIBLE);
                ivPhone.setImageDrawable(context.getDrawable(MappingDerUtil.getResource(activity, "mipmap", "yy_user_login_icon")));
            }
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "iv_wx_icon")) {
            // Authorization starts only with the agreement box checked. The loading dialog shown
            // here is closed by onRequestFinished or onFailure once a presenter request finishes.
            if (wxRadioButton.isChecked()) {
                BrabeVelChannel.getInstance().loadingDialog.show();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state value travels with the request and comes back alongside the code to
                // loginWithWechatCode, which passes it on to the presenter.
                req.state = "wechat_sdk_demo_test";
                mWxApi.sendReq(req);
            } else {
                showAgreementNotAcceptedToast();
            }
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "iv_sw_icon")) {
            startTryGame();
        }
    }

    // -------------点击事件处理-------------

    /**
     * 获取验证码按钮点击处理（第三层注册）
     */
    private void onVerificationCodeClick() {
        // Uses the same phone field as onResetPasswordClick. Length is measured on the untrimmed
        // text, while the number sent is trimmed. The countdown starts before the request, and the
        // purpose string is "modify".
        if (String.valueOf(etUserPartyNumber.getText()).length() == 11) {
            btnVerificationCode.countdown();
            loginPresenter.sendSmsCode(String.valueOf(etUserPartyNumber.getText()).trim(), "modify", this);
        } else {
            Toast.makeText(context, "手机格式错误，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 手机登录界面-点击发送验证码按钮处理
     */
    private void onPhoneLoginSmsCodeClick() {
        // Phone login needs the agreement box checked even to request a code. Its purpose string
        // "login" sets it apart from the recovery code.
        if (!wxRadioButton.isChecked()) {
            showAgreementNotAcceptedToast();
            return;
        }
        if (String.valueOf(mPhoneEditText.getText()).length() == 11) {
            tvSmsCode.countdown();
            loginPresenter.sendSmsCode(String.valueOf(mPhoneEditText.getText()).trim(), "login", this);
        } else {
            Toast.makeText(context, "手机格式错误，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注册按钮点击处理
     */
    private void onRegisterClick() {
        BrabeVelChannel.getInstance().loadingDialog.show();
        // The typed account and password are also kept in fields after the request is made.
        // onAccountChanged or onAutoLoginResult can then save them as an optional account, unless
        // skipAccountSave is set by then.
        registrationPresenter.registerAccount(String.valueOf(etRegisTerAccount.getText()).trim(),
                String.valueOf(etRegisterPassword.getText()).trim(), this);
        account = String.valueOf(etRegisTerAccount.getText()).trim();
        password = String.valueOf(etRegisterPassword.getText()).trim();
    }

    /**
     * 显示提示二次确认是否同意协议
     */
    public final void showAgreementNotAcceptedToast() {
        Toast toast = Toast.makeText(activity, "进入游戏需同意用户协议与隐私政策", Toast.LENGTH_SHORT);
        // Centered on screen, with a y offset of -140 pixels moving it up from the middle.
        toast.setGravity(Gravity.CENTER, 0, -140);
        toast.show();
    }

    /**
     * 游客登录按钮点击事件
     */
    public final void startTryGame() {
        if (!wxRadioButton.isChecked()) {
            showAgreementNotAcceptedToast();
            return;
        }
        BrabeVelChannel.getInstance().loadingDialog.show();
        // A stored random account shorter than 5 characters counts as none. For example, "abcd"
        // (length 4) leads to generateAccount, while a longer value is sent as a token to
        // loginWithToken. onAutoLoginStart stores the new account's access token as that value,
        // and onError clears it.
        if (AccountStore.getRandomAccount().length() < 5) {
            registrationPresenter.generateAccount(this);
        } else {
            loginPresenter.loginWithToken(AccountStore.getRandomAccount(), this);
        }
    }

    /**
     * 密码找回确认按钮点击事件
     */
    private void onResetPasswordClick() {
        // Same 11-character check as the code request. On success, onPasswordReset logs in with
        // the result.
        if (String.valueOf(etUserPartyNumber.getText()).length() == 11) {
            BrabeVelChannel.getInstance().loadingDialog.show();
            loginPresenter.resetPassword(String.valueOf(etUserPartyNumber.getText()).trim(),
                    String.valueOf(etNewPassword.getText()).trim(),
                    String.valueOf(etFetchVerificationCode.getText()).trim(), this);
        } else {
            Toast.makeText(context, "手机格式错误，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == MappingDerUtil.getResource(activity, "id", "btn_login")) {
            // 登录按钮处理
            if (isPhoneLogin) {
                if (!wxRadioButton.isChecked()) {
                    showAgreementNotAcceptedToast();
                    return;
                }
                BrabeVelChannel.getInstance().loadingDialog.show();
                loginPresenter.loginWithPhone(String.valueOf(mPhoneEditText.getText()).trim(),
                        String.valueOf(phoneLoginCode.getText()).trim(), this);
                // Phone login saves the number as the account with an empty password, so the saved
                // entry depends on its token.
                account = String.valueOf(mPhoneEditText.getText()).trim();
                password = "";
            } else {
                // A password field still holding the cipher_text placeholder means a saved account
                // without a password was picked, so vo's token is used instead. ignoreCallback
                // makes the next onError clear the flag rather than regenerate an account.
                if (String.valueOf(etTotalPassword.getText()).trim().equals(activity.getResources().getString(MappingDerUtil.getResource(activity, "string", "cipher_text")).trim())) {
                    ignoreCallback = true;
                    loginPresenter.loginWithToken(vo.getToken(), this);
                } else {
                    BrabeVelChannel.getInstance().loadingDialog.show();
                    loginPresenter.loginWithUserName(String.valueOf(etAccount.getText()).trim(),
                            String.valueOf(etTotalPassword.getText()).trim(), this);
                    account = String.valueOf(etAccount.getText()).trim();
                    password = String.valueOf(etTotalPassword.getText()).trim();
                }
            }
            // Runs after either login branch, except when the agreement check returned early.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "btn_try_the_game")) {
            startTryGame();
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "btn_phone_login_sms_code")) {
            onPhoneLoginSmsCodeClick();
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "btn_registered")) {
            onRegisterClick();
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "btn_registered_verification_code")) {
            onVerificationCodeClick();
        } else if (viewId == MappingDerUtil.getResource(activity, "id", "btn_determine")) {
            onResetPasswordClick();
        }
    }

    // -------------视图与状态-------------

    /**
     * 绑定所有视图，初始化监听器
     */
    public final void bindViews() {
        // Every view is looked up by resource name through MappingDerUtil. Listeners are attached
        // right after each lookup.
        layRoot = findViewById(MappingDerUtil.getResource(activity, "id", "lin_visitor_login"));
        UNregistered = findViewById(MappingDerUtil.getResource(activity, "id", "lin_user_name_registered"));
        layPasswordRecovery = findViewById(MappingDerUtil.getResource(activity, "id", "lin_reset_password"));
        layUserAgreement = findViewById(MappingDerUtil.getResource(activity, "id", "lin_user_agreement"));
        TextView tvSignUpNow = findViewById(MappingDerUtil.getResource(activity, "id", "tv_sign_up_now"));
        tvSignUpNow.setOnClickListener(createNavigationListener());
        TextView tvForgetPassword = findViewById(MappingDerUtil.getResource(activity, "id", "tv_forget_password"));
        tvForgetPassword.setOnClickListener(createNavigationListener());
        ImageView ivReturn = findViewById(MappingDerUtil.getResource(activity, "id", "iv_return"));
        ivReturn.setOnClickListener(createNavigationListener());

        ImageView ivReturn1 = findViewById(MappingDerUtil.getResource(activity, "id", "iv_return1"));
        ivReturn1.setOnClickListener(createNavigationListener());
        ImageView ivReturn2 = findViewById(MappingDerUtil.getResource(activity, "id", "iv_return2"));
        ivReturn2.setOnClickListener(createNavigationListener());
        etAccount = findViewById(MappingDerUtil.getResource(activity, "id", "edit_user_name"));
        // etAccount, etTotalPassword, phoneLoginCode and mPhoneEditText each get their own watcher
        // from createTextWatcher.
        etAccount.addTextChangedListener(createTextWatcher());
        // Connects the account field's drop-down to the saved-account popup through
        // createOptionalAccountCallback.
        etAccount.setOptionalAccount(createOptionalAccountCallback());
        etTotalPassword = findViewById(MappingDerUtil.getResource(activity, "id", "edit_password"));
        etTotalPassword.addTextChangedListener(createTextWatcher());
        buttonLogin = findViewById(MappingDerUtil.getResource(activity, "id", "btn_login"));
        buttonLogin.setOnClickListener(this);
        Button btnTryTheGame = findViewById(MappingDerUtil.getResource(activity, "id", "btn_try_the_game"));
        btnTryTheGame.setOnClickListener(this);
        etRegisTerAccount = findViewById(MappingDerUtil.getResource(activity, "id", "edit_user_name_registered"));
        etRegisterPassword = findViewById(MappingDerUtil.getResource(activity, "id", "edit_password_registered"));
        Button btnRegistered = findViewById(MappingDerUtil.getResource(activity, "id", "btn_registered"));
        btnRegistered.setOnClickListener(this);
        etUserPartyNumber = findViewById(MappingDerUtil.getResource(activity, "id", "edit_phone_number"));
        etFetchVerificationCode = findViewById(MappingDerUtil.getResource(activity, "id", "edit_verification_code_input_box"));
        etNewPassword = findViewById(MappingDerUtil.getResource(activity, "id", "edit_new_password"));
        Button btnDetermine = findViewById(MappingDerUtil.getResource(activity, "id", "btn_determine"));
        btnDetermine.setOnClickListener(this);
        ivPhone = findViewById(MappingDerUtil.getResource(activity, "id", "iv_phone_icon"));
        ivPhone.setOnClickListener(createIconListener());
        ivWx = findViewById(MappingDerUtil.getResource(activity, "id", "iv_wx_icon"));
        ivWx.setOnClickListener(createIconListener());
        ImageView ivSw = findViewById(MappingDerUtil.getResource(activity, "id", "iv_sw_icon"));
        ivSw.setOnClickListener(createIconListener());
        phoneLoginCode = findViewById(MappingDerUtil.getResource(activity, "id", "edit_login_code_input_box"));
        phoneLoginCode.addTextChangedListener(createTextWatcher());
        layUNPanel = findViewById(MappingDerUtil.getResource(activity, "id", "lin_user_login_box"));
        layPhonePanel = findViewById(MappingDerUtil.getResource(activity, "id", "lin_phone_login_box"));
        mPhoneEditText = findViewById(MappingDerUtil.getResource(activity, "id", "edit_phone_login"));
        mPhoneEditText.addTextChangedListener(createTextWatcher());
        tvSmsCode = findViewById(MappingDerUtil.getResource(activity, "id", "btn_phone_login_sms_code"));
        tvSmsCode.setOnClickListener(this);
        btnVerificationCode = findViewById(MappingDerUtil.getResource(activity, "id", "btn_registered_verification_code"));
        btnVerificationCode.setOnClickListener(this);
        TextView tvUserAgreement = findViewById(MappingDerUtil.getResource(activity, "id", "tv_user_agreement"));
        tvUserAgreement.setOnClickListener(createNavigationListener());
        TextView tvPrivacyPolicy = findViewById(MappingDerUtil.getResource(activity, "id", "tv_privacy_policy"));
        tvPrivacyPolicy.setOnClickListener(createNavigationListener());
        webView = findViewById(MappingDerUtil.getResource(activity, "id", "wv_user_agreement"));
        WebSettings webSettings = webView.getSettings();
        // Agreement pages get JavaScript and DOM storage, no zoom and no wide viewport.
        // LOAD_NO_CACHE makes them load from the network instead of the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // 登录隐私协议勾选框
        wxRadioButton = findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_login_privacy_optional_box"));
        // 登录页协议页面跳转
        TextView tvLoginUserAgreement = findViewById(MappingDerUtil.getResource(activity, "id", "tv_login_user_agreement"));
        tvLoginUserAgreement.setOnClickListener(createNavigationListener());
        TextView tvLoginPrivacyPolicy = findViewById(MappingDerUtil.getResource(activity, "id", "tv_login_privacy_policy"));
        tvLoginPrivacyPolicy.setOnClickListener(createNavigationListener());
        tvTitle = findViewById(MappingDerUtil.getResource(activity, "id", "tv_user_agreement_title"));
    }

    // -------------微信登录API-------------

    /**
     * 初始化微信登录API
     */
    public void loadWechatApi() {
        // wxApi means setup is still pending. It is cleared only in the enabled branch, after
        // which later calls return here at once.
        if (!wxApi) {
            return;
        }
        if (SdkConfig.wechatStatus == 1) {
            wxApi = false;
            ivWx.setVisibility(View.VISIBLE);
            // The app id from SdkConfig is registered now, and again each time the refresh
            // broadcast arrives. The receiver is registered on the activity.
            mWxApi = WXAPIFactory.createWXAPI(activity, SdkConfig.wechatAppId, true);
            mWxApi.registerApp(SdkConfig.wechatAppId);
            activity.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    mWxApi.registerApp(SdkConfig.wechatAppId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            return;
        }
        // When SdkConfig.wechatStatus is anything other than 1, the icon is hidden and no API
        // instance is created.
        ivWx.setVisibility(View.GONE);
    }

    /**
     * 根据登录模式设置登录按钮背景
     *
     * @param state 1-有输入内容，2-无输入内容
     */
    public final void setLoginButtonBackground(int state) {
        // The default background is set first, so any state other than 1 or 2, such as the 0 from
        // onIconClick, ends on login_button_background. State 1 switches to yy_try_the_game.
        buttonLogin.setBackgroundResource(MappingDerUtil.getResource(activity, "mipmap", "login_button_background"));
        switch (state) {
            case 1:
                buttonLogin.setBackgroundResource(MappingDerUtil.getResource(activity, "mipmap", "yy_try_the_game"));
                break;
            case 2:
                buttonLogin.setBackgroundResource(MappingDerUtil.getResource(activity, "mipmap", "login_button_background"));
                break;
        }
    }

    /**
     * 微信登录回调处理
     *
     * @param code  微信授权码
     * @param state 微信登录时传入的 state 参数
     */
    public void loginWithWechatCode(String code, String state) {
        // Codes that are null or 5 characters or shorter are ignored, and no request is sent.
        if (code != null && code.length() > 5) {
            loginPresenter.loginWithThirdParty(code, state, "wechat", this);
        }
    }

    // -------------登录回调处理-------------

    /** 是否忽略 onError 回调（已保存账号令牌登录场景） */
    public boolean ignoreCallback = false;
    /** 是否跳过账号保存 */
    public boolean skipAccountSave = false;

    /**
     * 登录成功共用处理
     *
     * @param vo 用户数据
     */
    public final void onLoginSuccess(UserDataBean vo) {
        // Shared by onAccountChanged, onAutoLoginResult and onPasswordReset. It stores the access
        // token and name in AccountStore and copies uid, mobile, id-card and adult flags into
        // SdkConfig. It then closes the dialog, which also hides the float window, and has the
        // channel show its login view.
        AccountStore.setToken(vo.getAccess_token());
        AccountStore.setName(vo.getName());
        SdkConfig.cpUid = vo.getUid();
        SdkConfig.mobile = vo.getMobile();
        SdkConfig.isIdCard = vo.getIs_idcard();
        SdkConfig.isAdult = vo.getIs_adult();
        dismiss();
        BrabeVelChannel.getInstance().showLoginView();
    }

    @Override
    public void onAccountChanged(UserDataBean vo) {
        // The game's login callback receives the oauth token on the UI thread. The access token, a
        // separate field, is what AccountStore and the saved account keep.
        activity.runOnUiThread(() -> BrabeVelChannel.getInstance().loginCallback.login(vo.getOauth_token()));
        onLoginSuccess(vo);
        // Saves the account and password that the last click stored. If an earlier callback
        // already saved the account, the save is skipped and the flag is reset, so the flag
        // affects one login only.
        if (!skipAccountSave) {
            AccountStore.saveOptionalAccount(new AccountDataBean(account, password, vo.getAccess_token()));
        } else {
            skipAccountSave = false;
        }
        // The after_login popup is shown only when the channel has a popup config containing that
        // entry.
        if (BrabeVelChannel.getInstance().popupConfig != null) {
            if (BrabeVelChannel.getInstance().popupConfig.getAfter_login() != null) {
                BrabeVelChannel.getInstance().showChoiceDialog("after_login", BrabeVelChannel.getInstance().popupConfig.getAfter_login(), null);
            }
        }
    }

    @Override
    public void onFailure() {
        // onFailure and onRequestFinished both close the shared loading dialog.
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Reports "ordinary_registration" to statistics; onAutoLoginResult and onMobileAuthLogin
        // report the same event.
        YYStatistics.getInstance().registered("ordinary_registration");
    }

    @Override
    public void onError(int errorCode) {
        // If ignoreCallback is not set, the three listed codes clear the stored token and random
        // account, generate a new account and toast about it; other codes do nothing here. If
        // ignoreCallback is set, the error is passed over once and the flag is cleared.
        if (!ignoreCallback) {
            if (errorCode == 1101 || errorCode == 1102 || errorCode == 1103) {
                AccountStore.setToken("");
                AccountStore.setRandomAccount("");
                registrationPresenter.generateAccount(this);
                Toast.makeText(context, "重新生成新账号", Toast.LENGTH_SHORT).show();
            }
        } else {
            ignoreCallback = false;
        }
    }

    @Override
    public void onAccountLoaded(UserDataBean vo) {
        // Saves the account itself and sets skipAccountSave, so the next success callback does not
        // save over it with the click's fields. The lookup tries the name, then the mobile number.
        // If neither is saved, a new entry with an empty password and the access token is added;
        // otherwise the found entry is passed to saveOptionalAccount unchanged.
        skipAccountSave = true;
        ignoreCallback = false;
        if (AccountStore.getOptionalAccounts().get(vo.getName()) == null && AccountStore.getOptionalAccounts().get(vo.getMobile()) == null) {
            AccountStore.saveOptionalAccount(new AccountDataBean(vo.getName(), "", vo.getAccess_token()));
        } else {
            AccountDataBean saved = AccountStore.getOptionalAccounts().get(vo.getName());
            AccountStore.saveOptionalAccount(saved != null ? saved : AccountStore.getOptionalAccounts().get(vo.getMobile()));
        }
    }

    @Override
    public void onRequestFinished() {
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

    @Override
    public void onAutoLoginStart(UserDataBean vo) {
        // The new account's access token becomes the stored random account, which startTryGame
        // later reuses for token login. Name and password go into a screenshot, and the result
        // text is toasted and shown with the credentials in the account dialog.
        AccountStore.setRandomAccount(vo.getAccess_token());
        ScreenshotHelper.saveAccountScreenshot(activity, vo.getName(), vo.getPassword(), new StringCallback() {
            @Override
            public void onResult(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                dialog.showAccount(result, vo.getName(), vo.getPassword());
            }
        });
        // Saved with its generated password. skipAccountSave stops onAutoLoginResult from saving
        // over it with the last click's fields.
        AccountStore.saveOptionalAccount(new AccountDataBean(vo.getName(), vo.getPassword(), vo.getAccess_token()));
        skipAccountSave = true;
    }

    @Override
    public void onAutoLoginResult(UserDataBean vo) {
        // Same steps as onAccountChanged without the after_login popup, plus the registration
        // statistics event.
        activity.runOnUiThread(() -> BrabeVelChannel.getInstance().loginCallback.login(vo.getOauth_token()));
        onLoginSuccess(vo);
        if (!skipAccountSave) {
            AccountStore.saveOptionalAccount(new AccountDataBean(account, password, vo.getAccess_token()));
        } else {
            skipAccountSave = false;
        }
        YYStatistics.getInstance().registered("ordinary_registration");
    }

    @Override
    public void onMobileAuthLogin(UserDataBean vo) {
        // Only reports the registration statistics event; no login state is stored here.
        YYStatistics.getInstance().registered("ordinary_registration");
    }

    @Override
    public void onPasswordReset(UserDataBean vo) {
        // Logs straight in with the reset result and saves the mobile number with an empty
        // password and the new token. skipAccountSave then makes the next success callback skip
        // its own save.
        onLoginSuccess(vo);
        AccountStore.saveOptionalAccount(new AccountDataBean(vo.getMobile(), "", vo.getAccess_token()));
        skipAccountSave = true;
    }
}
