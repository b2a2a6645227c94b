/*
 * Non-cancelable dialog that counts down four seconds and then logs in again with the stored
 * token. It passes itself as the listener for the login result. The "switch account" link cancels
 * the countdown and opens the normal login dialog instead. A successful result saves the token and
 * name to AccountStore, copies profile flags into SdkConfig, and hands the OAuth token to the
 * game's LoginCallBack. Error codes 1101–1103 clear the stored credentials, and any error falls
 * back to the normal login dialog.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

/**
 * AutoLoginDialog
 *
 *
 * @description 自动登录对话框，负责展示自动登录倒计时、切换账号入口
 *
 */
public class AutoLoginDialog extends BaseDialog implements View.OnClickListener, AccountListener2{


    public Activity activity;
    public TextView userNameView, countdownView, switchAccountView;
    public CountDownTimer countdownTimer;
    /**
     * Assigned only in show(), so onAccountLoaded relies on the dialog having been shown through
     * that override.
     */
    public LoginCallBack callback;
    public LoginService loginService;

    public AutoLoginDialog(Context context,Activity activity, int resId) {
        super(context, resId);
        this.activity=activity;
    }

    @Override
    public void dismiss() {
        // Each dismiss also hides the floating window. Exceptions from either step are printed and
        // swallowed.
        try {
            super.dismiss();
            BrabeVelChannel.getInstance().setFloatWindowVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelling first keeps onFinish from also firing a token login after the user chose to
        // switch accounts.
        countdownTimer.cancel();
        dismiss();
        BrabeVelChannel.getInstance().showLoginDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(activity, "layout","automatic_login_layout"));
        // Back and outside taps cannot close the dialog. The switch link and the timer are the
        // only ways out.
        setCancelable(false);

        initViews();
        initLoginService();
    }

    @Override
    public void onStart() {
        super.onStart();
        userNameView.setText("账号："+AccountStore.getName());
        // Runs 4000 ms with a tick every 500 ms. The seconds shown are truncated, so 3499 ms left
        // displays as 3s.
        this.countdownTimer = new CountDownTimer(4 * 1000, 500) {
            // 倒计时期间
            @Override
            public void onTick(long millisUntilFinished) {
                String countdown = String.valueOf((int) (millisUntilFinished / 1000));
                countdownView.setText("自动登录中" + countdown + "s");
            }
            @Override
            public void onFinish() {
                // Creates a new ApiClient2 here, replacing the one from initLoginService. The
                // dialog itself goes in as the AccountListener2 for the result.
                loginService = new ApiClient2(activity);
                loginService.login(AccountStore.getToken(), AutoLoginDialog.this);
                // Dismisses right after the request is issued, before any result arrives.
                dismiss();
            }
        };
        this.countdownTimer.start();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        try{
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Picks up the channel's current login callback each time the dialog is shown.
        callback = BrabeVelChannel.getInstance().loginCallback;

    }

    @Override
    public void onAccountLoaded(UserDataBean mAccount) {
        // Saving the new access token means the next automatic login uses it.
        AccountStore.setToken(mAccount.getAccess_token());
        AccountStore.setName(mAccount.getName());
        SdkConfig.cpUid = mAccount.getUid();

        SdkConfig.mobile = mAccount.getMobile();
        SdkConfig.isIdCard = mAccount.getIs_idcard();
        SdkConfig.isAdult = mAccount.getIs_adult();

        // The game receives the OAuth token, not the access token that was stored above.
        callback.login(mAccount.getOauth_token());
        dismiss();
        BrabeVelChannel.getInstance().showLoginView();

        // The after-login popup appears only when a popup config exists and has an after_login
        // entry.
        if (BrabeVelChannel.getInstance().popupConfig!=null && BrabeVelChannel.getInstance().popupConfig.getAfter_login()!=null ){
            BrabeVelChannel.getInstance().showChoiceDialog("after_login", BrabeVelChannel.getInstance().popupConfig.getAfter_login(), null);
        }

    }

    public final void initViews() {
        userNameView = (TextView)findViewById(MappingDerUtil.getResource(activity, "id","tv_automatic_user_name"));
        countdownView = (TextView)findViewById(MappingDerUtil.getResource(activity, "id","tv_countdown"));
        switchAccountView = (TextView)findViewById(MappingDerUtil.getResource(activity, "id","tv_switch_account"));
        switchAccountView.setOnClickListener(this);
    }

    public final void initLoginService() {
        loginService = new ApiClient2(activity);
    }

    @Override
    public void onError(int errorCode) {
        // Codes 1101, 1102 and 1103 fall through to the same branch. That branch empties the token
        // and generated account, so the next launch has no saved credentials to log in with.
        switch (errorCode){
            case 1101:
            case 1102:
            case 1103:
                //账号密码已失效
                AccountStore.setToken("");
                AccountStore.setRandomAccount("");
                break;
        }
        //自动登录失败则显示普通登录
        BrabeVelChannel.getInstance().showLoginDialog();
    }
}
