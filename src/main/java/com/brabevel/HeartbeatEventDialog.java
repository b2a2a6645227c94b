/*
 * Shows a non-cancelable heartbeat notice from a UserDataBean that offers either real-name
 * verification or quitting. onCreate inflates a layout looked up by name, and initViews binds the
 * message, both option panels and both buttons. refreshView then picks the visible panel from the
 * bean's code and sets the message. onClick hands over to a RealNameDialog or ends the process.
 */
package com.brabevel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class HeartbeatEventDialog extends BaseDialog implements View.OnClickListener {
    public final Activity activity;
    public RealNameDialog dialog;
    public TextView messageView;
    public RelativeLayout quitGameLayout;
    public RelativeLayout realNameLayout;
    public UserDataBean userBean;

    /**
     * userBean is read in refreshView during onCreate, so it must not be null.
     */
    public HeartbeatEventDialog(Activity activity, int themeResId, UserDataBean member) {
        super(activity, themeResId);
        this.activity = activity;
        this.userBean = member;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(this.activity, "layout", "heartbeat_event_enforcement_layout"));
        setCancelable(false);
        // initViews must run first, since refreshView dereferences the views it assigns.
        initViews();
        refreshView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        super.show();
    }

    public final void initViews() {
        this.messageView = (TextView) findViewById(MappingDerUtil.getResource(this.activity, "id", "tv_heartbeat_event_message"));
        this.realNameLayout = (RelativeLayout) findViewById(MappingDerUtil.getResource(this.activity, "id", "rl_heartbeat_event_real_name_layout"));
        this.quitGameLayout = (RelativeLayout) findViewById(MappingDerUtil.getResource(this.activity, "id", "rl_heartbeat_event_quit_game_layout"));
        Button btn1 = (Button) findViewById(MappingDerUtil.getResource(this.activity, "id", "btn_heartbeat_event_real_name"));
        btn1.setOnClickListener(this);
        Button btn2 = (Button) findViewById(MappingDerUtil.getResource(this.activity, "id", "btn_heartbeat_event_quit_game"));
        btn2.setOnClickListener(this);
    }

    public final void refreshView() {
        // code 1027: real-name verification required, otherwise only quitting is offered
        if (this.userBean.getCode() == 1027) {
            this.realNameLayout.setVisibility(View.VISIBLE);
            this.quitGameLayout.setVisibility(View.GONE);
            // Closes the BrabeVelChannel singleton's loading dialog if it is still showing when
            // verification is required.
            if (BrabeVelChannel.getInstance().loadingDialog.isShowing()) {
                BrabeVelChannel.getInstance().loadingDialog.dismiss();
            }
        } else {
            this.realNameLayout.setVisibility(View.GONE);
            this.quitGameLayout.setVisibility(View.VISIBLE);
        }
        this.messageView.setText(this.userBean.getMessage());
        // A new RealNameDialog is built on every refresh and used by the real-name button.
        this.dialog = new RealNameDialog(this.activity, this.activity, MappingDerUtil.getResource(this.activity, "style", "common_dialog"));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved at runtime by name rather than being constants, so an if chain is used
        // instead of a switch.
        if (id == MappingDerUtil.getResource(this.activity, "id", "btn_heartbeat_event_real_name")) {
            // This dialog is dismissed only from onShow, once the RealNameDialog is showing.
            this.dialog.showWithScene(0, "antiAddiction", new ActionListener() {
                @Override // com.brabevel.ActionListener
                public void onShow() {
                    HeartbeatEventDialog.this.dismiss();
                }
            });
        } else if (id == MappingDerUtil.getResource(this.activity, "id", "btn_heartbeat_event_quit_game")) {
            this.activity.finish();
            // After finishing the activity, System.exit(0) ends the whole process.
            System.exit(0);
        }
    }
}
