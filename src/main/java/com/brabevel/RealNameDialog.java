/*
 * Shows a real-name verification dialog whose header and back behaviour depend on a scene and a
 * mandatory mode. showWithScene shows the dialog, records both values and sets the header. The
 * confirm button checks the ID number, then sends it with the name to the requester. On success
 * onRealNameSubmitted stores the returned user in AccountStore and SdkConfig, calls the listener's
 * onShow and closes the dialog; the back icon reports onFailure to the listener instead.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.ClearButtonEditText;

public class RealNameDialog extends BaseDialog implements View.OnClickListener, UserEventListener {

    public RealNameRequester presenter;
    public Context context;
    public Activity activity;
    /**
     * Starts as an empty ActionListener, so onFailure and onShow can be called even when
     * showWithScene gets a null callback.
     */
    public ActionListener callback = new ActionListener(){};
    /**
     * The value 1 marks the forced form: the header shows the scene text, and the back icon cannot
     * close the dialog outside the pay scene.
     */
    public int mandatoryMode;
    public String scene;
    public TextView headerText;
    public ClearButtonEditText nameEdit;
    public ClearButtonEditText idNumberEdit;


    public RealNameDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == MappingDerUtil.getResource(activity,"id","iv_mandatory_real_name_return")) {

            callback.onFailure();

            // The listener hears onFailure on every back press, but the dialog closes only in the
            // pay scene or when the mode is not 1. Example: mode 1 with scene "login" keeps it
            // open.
            if("pay".equals(scene)||mandatoryMode!=1){
                dismiss();
            }

        } else if (id == MappingDerUtil.getResource(activity,"id","btn_mandatory_real_name_determine")) {

            // The length must be exactly 18 before trimming; the trimmed value is what gets sent.
            if(String.valueOf(idNumberEdit.getText()).length()==18){

                BrabeVelChannel.getInstance().loadingDialog.show();

                presenter.verifyIdentity(AccountStore.getToken(),
                        String.valueOf(idNumberEdit.getText()).trim(),
                        String.valueOf(nameEdit.getText()).trim(),
                        this);

            }else{
                Toast.makeText(context,"身份证号码错误，请重新输入",Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(activity,"layout","mandatory_rea_name_layout"));//设置加载Layout的文件
        setCancelable(false);
        bindViews();
        initPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * super.show() comes first because headerText is bound in onCreate, which runs on the first
     * show. A null scene makes the string switch throw NullPointerException, and a scene not
     * listed leaves the header unchanged. A null callback keeps the previous one.
     */
    public void showWithScene(int mode, String scene, ActionListener callback){

        super.show();

        this.scene = scene;
        mandatoryMode = mode;

        if(callback!=null){
            this.callback = callback;
        }

        switch (scene){
            case "login":
                setHeaderText(mode,"进入游戏需实名");
                break;
            case "pay":
                setHeaderText(mode,"购买需实名");
                break;
            case "antiAddiction":
                setHeaderText(mode,"实名");
                break;
        }
    }

    @Override
    public void onFailure() {
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

    public final void bindViews(){

        ImageView returnButton = findViewById(MappingDerUtil.getResource(activity,"id","iv_mandatory_real_name_return"));
        returnButton.setOnClickListener(this);

        headerText = findViewById(MappingDerUtil.getResource(activity,"id","tv_mandatory_real_name_header"));

        nameEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_mandatory_real_name"));
        idNumberEdit = findViewById(MappingDerUtil.getResource(activity,"id","edit_mandatory_real_name_identification_number"));

        Button determineButton = findViewById(MappingDerUtil.getResource(activity,"id","btn_mandatory_real_name_determine"));
        determineButton.setOnClickListener(this);

    }

    public final void initPresenter(){

        presenter = new ApiClient2(activity);

    }

    /**
     * Unlike ModifyInformationDialog, this does not touch the random-account value. The listener's
     * onShow runs before the dialog is dismissed.
     */
    public final void saveUserAndFinish(UserDataBean user){

        AccountStore.setToken(user.getAccess_token());
        AccountStore.setName(user.getName());

        SdkConfig.cpUid = user.getUid();
        SdkConfig.mobile = user.getMobile();
        SdkConfig.isIdCard = user.getIs_idcard();
        SdkConfig.isAdult = user.getIs_adult();

        callback.onShow();

        dismiss();

    }

    /**
     * Example: mode 2 with scene "pay" shows the generic header instead of the purchase text.
     */
    public final void setHeaderText(int mode, String text){

        if (mode==1){
            headerText.setText(text);
        }else{
            headerText.setText("实名");
        }

    }

    @Override
    public void onRealNameSubmitted(UserDataBean user) {
        saveUserAndFinish(user);
    }

    @Override
    public void onSuccess() {
        BrabeVelChannel.getInstance().loadingDialog.dismiss();
    }

}
