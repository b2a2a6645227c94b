/*
 * Hosts one dialog that switches among four account forms by mode: 1 binds a phone, 2 submits
 * real-name identity, 3 changes the password, and 4 rebinds the phone in two steps. showMode
 * stores the mode and callback, shows the dialog and picks which layout is visible. The submit
 * button goes through onSubmit to the matching requester call, and the requester answers through
 * the listener methods here. Each success goes through saveUserAndFinish, which writes the
 * returned user into AccountStore and SdkConfig, closes the dialog and hands control back to
 * BrabeVelChannel. The uniqueCode field carries state from the unbind step of mode 4 to its bind
 * step.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.ClearButtonEditText;
import com.brabevel.yysdk.view.customize.PasswordEditText;
import com.brabevel.yysdk.view.customize.SMSCodeEditText;
import com.brabevel.yysdk.view.customize.VerificationCodeButton;

public class ModifyInformationDialog extends BaseDialog implements View.OnClickListener, AccountListener2, UserEventListener
{

    /**
     * Both requesters are built in initPresenters during onCreate, so they stay null until the
     * dialog is first shown.
     */
    public RealNameRequester realNameRequester;
    public AccountRequester accountRequester;
    public Context context;
    public Activity activity;
    public LoginCallBack callback;
    /**
     * Selects the form: 1 bind phone, 2 real-name, 3 password, 4 change phone. onClick, onSubmit
     * and showMode all read it.
     */
    public int mode = 1;
    public TextView headerText;
    public LinearLayout bindPhoneLayout;
    public LinearLayout verifiedLayout;
    public LinearLayout changePasswordLayout;
    public ClearButtonEditText phoneEdit;
    public SMSCodeEditText smsCodeEdit;
    public VerificationCodeButton sendCodeButton;
    public ClearButtonEditText nameEdit;
    public ClearButtonEditText idNumberEdit;
    public PasswordEditText passwordEdit;
    public PasswordEditText passwordConfirmEdit;
    /**
     * Captured when the mode 3 form is submitted, and written into the stored account in
     * onPasswordChanged only after the server confirms.
     */
    public String newPassword = "";
    /**
     * Set from the unbind response. A length of 5 or more moves mode 4 from the unbind step to the
     * bind-new-number step, and the short branch of showChangePhoneView resets it to empty.
     */
    public String uniqueCode = "";


    public ModifyInformationDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // The return icon closes the dialog, then passes the stored callback to
        // BrabeVelChannel.handleFloatClick.
        if (id == MappingDerUtil.getResource(activity,"id","iv_modify_information_return")) {

            dismiss();

            BrabeVelChannel.getInstance().handleFloatClick(callback);

        } else if (id == MappingDerUtil.getResource(activity,"id","btn_modify_information_sms_code")) {

            // The length check uses the untrimmed text, so 11 characters that include spaces still
            // pass. The countdown starts before the request is sent.
            if(String.valueOf(phoneEdit.getText()).length()==11){
                sendCodeButton.countdown();

                // Purpose is "bind" in mode 1, or whenever uniqueCode has 5 or more characters.
                // Mode 4 with a shorter uniqueCode gives "unbind", and modes 2 and 3 with a short
                // uniqueCode leave it empty. Example: mode 4 after onPhoneUnbound stored a
                // 32-character code gives "bind".
                String purpose = "";
                if(mode!=1&&uniqueCode.length()<5){
                    if(mode==4){
                        purpose = "unbind";
                    }
                }else{
                    purpose = "bind";
                }
                accountRequester.requestSmsCode(String.valueOf(phoneEdit.getText()),purpose,this);

            }else{
                Toast.makeText(context,"手机格式错误，请重新输入",Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById only finds views after
        // setContentView.
        setContentView(MappingDerUtil.getResource(activity,"layout","modify_information_layout"));//设置加载Layout的文件
        // The back key and outside taps cannot close the dialog, so closing goes through the
        // return icon or the result handlers.
        setCancelable(false);
        bindViews();
        initPresenters();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * Callers use this instead of show(). The view fields are bound in onCreate, which Dialog runs
     * on the first show, so super.show() has to come before the layout switch. A mode outside 1 to
     * 4 shows the dialog without changing which layout is visible.
     */
    public void showMode(int mode, LoginCallBack callback){

        this.callback = callback;
        this.mode = mode;

        super.show();

        switch (mode){
            case 1:
                //绑定手机界面
                showBindPhoneView();
                break;
            case 2:
                //验证身份界面
                showVerifyIdView();
                break;
            case 3:
                //修改密码
                showChangePasswordView();
                break;
            case 4:
                //换绑手机界面
                showChangePhoneView();
                break;

        }

    }

    @Override
    public void onRealNameSubmitted(UserDataBean user) {
        Toast.makeText(context,"认证成功",Toast.LENGTH_SHORT).show();
        saveUserAndFinish(user);
    }

    @Override
    public void onPhoneChanged(UserDataBean user) {
        Toast.makeText(context,"手机换绑成功",Toast.LENGTH_SHORT).show();
        // SdkConfig.mobile still holds the old number here, because saveUserAndFinish overwrites
        // it afterwards. The account stored under the old number is removed and saved again under
        // the new number. If no account is stored under the old number, nothing is rewritten.
        AccountDataBean bean = null;
        if(AccountStore.getOptionalAccounts().get(SdkConfig.mobile)!=null){
            bean = AccountStore.getOptionalAccounts().get(SdkConfig.mobile);
        }
        if(bean!=null){
            AccountStore.removeOptionalAccount(SdkConfig.mobile);
            bean.setAccount(user.getMobile());
            AccountStore.saveOptionalAccount(bean);
        }

        saveUserAndFinish(user);
    }

    @Override
    public void onPhoneBound(UserDataBean user) {
        Toast.makeText(context,"手机绑定成功",Toast.LENGTH_SHORT).show();
        saveUserAndFinish(user);
    }

    @Override
    public void onPhoneUnbound(UserDataBean user) {
        // This is the first step of mode 4. The code returned by unbinding is kept, then the
        // dialog is shown again in mode 4, so showChangePhoneView takes its new-number branch when
        // the code has 5 or more characters.
        uniqueCode = user.getUnique_code();
        dismiss();
        showMode(4,callback);
    }

    @Override
    public void onPasswordChanged(UserDataBean user) {
        Toast.makeText(context,"密码修改成功",Toast.LENGTH_SHORT).show();
        // saveUserAndFinish runs before the stored account is updated, so the dialog is already
        // dismissed when the new password and token are written. The account is looked up by user
        // name first and by mobile otherwise; if neither is stored, nothing is saved.
        saveUserAndFinish(user);
        AccountDataBean bean = null;
        if(AccountStore.getOptionalAccounts().get(user.getName())!=null){
            bean = AccountStore.getOptionalAccounts().get(user.getName());
        }else if(AccountStore.getOptionalAccounts().get(user.getMobile())!=null){
            bean = AccountStore.getOptionalAccounts().get(user.getMobile());
        }
        if(bean!=null){
            bean.setPassword(newPassword);
            bean.setToken(user.getAccess_token());
            AccountStore.saveOptionalAccount(bean);
        }
    }

    /**
     * Called once from onCreate, after setContentView. Every lookup resolves its id by name
     * through MappingDerUtil. The confirm button goes through createSubmitListener, while the
     * return icon and the SMS button go through onClick.
     */
    public final void bindViews(){

        ImageView returnButton = findViewById(MappingDerUtil.getResource(activity,"id","iv_modify_information_return"));
        returnButton.setOnClickListener(this);

        headerText = findViewById(MappingDerUtil.getResource(activity,"id","tv_modify_information_header"));

        bindPhoneLayout = findViewById(MappingDerUtil.getResource(activity,"id","lin_modify_information_bind_phone_layout"));
        verifiedLayout = findViewById(MappingDerUtil.getResource(activity,"id","lin_modify_information_verified_layout"));
        changePasswordLayout = findViewById(MappingDerUtil.getResource(activity,"id","lin_modify_information_change_password_layout"));

        phoneEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_phone"));
        smsCodeEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_sms_code"));
        sendCodeButton = findViewById(MappingDerUtil.getResource(activity,"id","btn_modify_information_sms_code"));
        sendCodeButton.setOnClickListener(this);

        Button bindPhoneButton = findViewById(MappingDerUtil.getResource(activity,"id","btn_modify_information_determine"));
        bindPhoneButton.setOnClickListener(createSubmitListener());

        nameEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_name"));
        idNumberEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_identification_number"));

        passwordEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_password"));
        passwordConfirmEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_modify_information_password1"));

    }


    public final void initPresenters(){

        // Two separate ApiClient2 instances back the real-name requester and the account
        // requester.
        realNameRequester = new ApiClient2(activity);
        accountRequester = new ApiClient2(activity);

    }

    /**
     * Each branch that sends a request first shows the shared loading dialog, and onSuccess or
     * onFailure dismisses it. Mode 1 checks the phone length on the untrimmed text but sends
     * trimmed values.
     */
    private void onSubmit(View view){

        switch (mode){

            case 1:

                if(String.valueOf(phoneEdit.getText()).length()==11){

                    BrabeVelChannel.getInstance().loadingDialog.show();

                    realNameRequester.bindPhone(AccountStore.getToken(), String.valueOf(phoneEdit.getText()).trim(),
                            String.valueOf(smsCodeEdit.getText()).trim(), this);

                }else{
                    Toast.makeText(context,"手机格式错误，请重新输入",Toast.LENGTH_SHORT).show();
                }

                break;

            case 2:
                // The ID number must be exactly 18 characters before trimming; the name is not
                // checked.
                if(String.valueOf(idNumberEdit.getText()).length()==18){

                    BrabeVelChannel.getInstance().loadingDialog.show();

                    realNameRequester.verifyIdentity(AccountStore.getToken(),
                            String.valueOf(idNumberEdit.getText()).trim(),
                            String.valueOf(nameEdit.getText()).trim(),
                            this);

                }else{
                    Toast.makeText(context,"身份证号码错误，请重新输入",Toast.LENGTH_SHORT).show();
                }

                break;

            case 3:
                // The fields are compared after trimming, so two empty fields count as matching
                // and are sent.
                if(String.valueOf(passwordEdit.getText()).trim().equals(String.valueOf(passwordConfirmEdit.getText()).trim())){

                    BrabeVelChannel.getInstance().loadingDialog.show();

                    newPassword = String.valueOf(passwordEdit.getText()).trim();

                    realNameRequester.changePassword(AccountStore.getToken(), String.valueOf(passwordEdit.getText()).trim(), this);

                }else{
                    Toast.makeText(context,"输入密码不一致，请重新输入密码!",Toast.LENGTH_SHORT).show();
                }

                break;

            case 4:

                BrabeVelChannel.getInstance().loadingDialog.show();

                // A short uniqueCode means the unbind step, which sends the current phone and
                // code. Otherwise the bind step also sends uniqueCode and the old number from
                // SdkConfig.mobile.
                if(uniqueCode.length()<5){
                    realNameRequester.changePhone(AccountStore.getToken(),
                            String.valueOf(phoneEdit.getText()).trim(),
                            String.valueOf(smsCodeEdit.getText()).trim(),
                            this);
                }else{
                    realNameRequester.changePhone(AccountStore.getToken(),
                            String.valueOf(phoneEdit.getText()).trim(),
                            String.valueOf(smsCodeEdit.getText()).trim(),
                            uniqueCode,
                            SdkConfig.mobile,
                            this);
                }

                break;

        }

    }

    /**
     *
     * 显示验证身份Layout
     */
    public final void showVerifyIdView(){

        headerText.setText("实名认证");
        bindPhoneLayout.setVisibility(View.GONE);
        verifiedLayout.setVisibility(View.VISIBLE);
        changePasswordLayout.setVisibility(View.GONE);

        idNumberEdit.setText("");
        nameEdit.setText("");

    }

    /**
     *
     * 显示绑定手机Layout
     */
    public final void showBindPhoneView(){

        headerText.setText("绑定手机");
        bindPhoneLayout.setVisibility(View.VISIBLE);
        verifiedLayout.setVisibility(View.GONE);
        changePasswordLayout.setVisibility(View.GONE);

        phoneEdit.setText("");
        phoneEdit.setEnabled(true);

        smsCodeEdit.setText("");

    }

    /**
     *
     * 显示修改密码Layout
     */
    public final void showChangePasswordView(){

        headerText.setText("修改密码");
        bindPhoneLayout.setVisibility(View.GONE);
        verifiedLayout.setVisibility(View.GONE);
        changePasswordLayout.setVisibility(View.VISIBLE);

        passwordEdit.setText("");
        passwordConfirmEdit.setText("");

        newPassword = "";

    }

    /**
     *
     * 显示换绑手机Layout
     */
    public final void showChangePhoneView(){

        if(uniqueCode.length()<5){
            headerText.setText("换绑手机");
            bindPhoneLayout.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);

            // In the unbind step the field is prefilled with the current number and locked, so the
            // code goes to that number, and uniqueCode is cleared.
            phoneEdit.setText(SdkConfig.mobile);
            phoneEdit.setEnabled(false);
            phoneEdit.setFocusable(false);

            smsCodeEdit.setText("");

            uniqueCode = "";
        }else{
            headerText.setText("新绑手机");
            bindPhoneLayout.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);

            // In the bind step the field is unlocked and emptied for a new number. The countdown
            // left from the unbind step is stopped, so a new code can be requested at once.
            phoneEdit.setEnabled(true);
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);

            phoneEdit.setText("");

            smsCodeEdit.setText("");

            sendCodeButton.closeCountdown();
        }

    }

    /**
     * If the current token equals the stored random-account value, that value is replaced with the
     * new token so the two stay equal. The new token, name, uid, mobile and ID flags then replace
     * the session values. The dialog closes, and control goes to BrabeVelChannel with the stored
     * callback.
     */
    public final void saveUserAndFinish(UserDataBean user){

        if(AccountStore.getToken().equals(AccountStore.getRandomAccount())){
            AccountStore.setRandomAccount(user.getAccess_token());
        }

        AccountStore.setToken(user.getAccess_token());
        AccountStore.setName(user.getName());

        SdkConfig.cpUid = user.getUid();
        SdkConfig.mobile = user.getMobile();
        SdkConfig.isIdCard = user.getIs_idcard();
        SdkConfig.isAdult = user.getIs_adult();

        dismiss();

        BrabeVelChannel.getInstance().handleFloatClick(callback);

    }

    public final View.OnClickListener createSubmitListener(){
        return (view)->{
            onSubmit(view);
        };
    }

    /**
     * The two requester outcome hooks only close the loading dialog; result-specific handling
     * happens in the typed callbacks above.
     */
    @Override
    public void onFailure() {
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

    /**
     * Loaded accounts need no handling in this dialog.
     */
    @Override
    public void onAccountLoaded(UserDataBean user) {
    }
}
