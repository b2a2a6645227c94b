/*
 * A modal exit-confirmation dialog whose layout and view ids are looked up by name through
 * MappingDerUtil. onCreate inflates the layout, makes the dialog non-cancelable and binds the
 * buttons to this class. setMessage must be called before the dialog is first created, because
 * bindViews copies the message into the text view only then. show stores the ConfirmListener, and
 * confirm and cancel clicks go to its onConfirm and onCancel.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class ExitDialog extends BaseDialog implements View.OnClickListener{
    public Activity activity;
    public String message;
    public ConfirmListener exitListener;

    public ExitDialog(Context context, Activity activity,int themeResId) {
        super(context, themeResId);
        this.activity =activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name again on each click, so they match the ids bindViews attached
        // this listener to; any other view id is ignored.
        if (id == MappingDerUtil.getResource(activity,"id","btn_exit_confirm")){
            exitListener.onConfirm();

        }else if (id ==MappingDerUtil.getResource(activity,"id","btn_exit_cancel")){
            exitListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MappingDerUtil.getResource(activity,"layout","yy_exit_layout"));
        // Back presses and outside touches do not close the dialog, so it closes through the
        // buttons' listener path.
        setCancelable(false);

        bindViews();

    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void setMessage(String message){
        this.message=message;
    }
    public final void bindViews() {
        TextView tv = (TextView) findViewById(MappingDerUtil.getResource(activity,"id","tv_exit_message"));
        tv.setText(message);
        Button confirm = (Button) findViewById(MappingDerUtil.getResource(activity,"id","btn_exit_confirm"));
        Button cancel = (Button) findViewById(MappingDerUtil.getResource(activity,"id","btn_exit_cancel"));

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);


    }

    public void show(ConfirmListener listener) {
        super.show();
        // The listener is stored after super.show(), replacing any listener passed to an earlier
        // show call.
        exitListener =listener;
    }
}
