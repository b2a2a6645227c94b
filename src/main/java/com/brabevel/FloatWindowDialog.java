/*
 * Builds and shows a bottom popup of account rows over the activity: welfare links, user name,
 * phone binding, real-name status, password change, other configured links and log out, in that
 * order. handleItemClick matches row positions from the adapter against that order. Depending on
 * the row it opens ModifyInformationDialog in a given mode, opens a link in a
 * CustomerServiceWindow, or logs out. The constructor builds the dialog and popup at once, so row
 * values reflect SdkConfig and AccountStore at that moment; only the UID text can be refreshed
 * later, through updateUid.
 */
package com.brabevel;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.FloatWindowDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.ArrayList;

public class FloatWindowDialog {

    /**
     * 弹窗
     */
    public OptionalAccountPopup popupWindow;

    /**
     * 绑定上
     */
    public final Activity activity;

    /**
     * 回调
     */
    public LoginCallBack callBack;

    /**
     * 修改信息dialog
     */
    public ModifyInformationDialog actionHandler;

    /**
     * 布局
     */
    public View contentView;

    /**
     * Number of welfare rows at the top of the list; buildItems adds to it and handleItemClick
     * uses it as the offset of the fixed rows.
     */
    public int welfareCount = 0;

    /**
     * uid
     */
    public TextView uidText;

    public FloatWindowDialog(Activity activity, LoginCallBack callBack ) {
        this.activity = activity;
        this.callBack = callBack;
        this.init();
    }

    /**
     * 初始化dialog
     */
    public final void initDialog() {
        actionHandler = new ModifyInformationDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
    }

    public final void init() {
        initDialog();
        initPopup();
    }

    /**
     * With two welfare URLs and three other links the list is: 0–1 welfare, 2 user name, 3 phone,
     * 4 real-name, 5 password, 6–8 links, 9 log out, size 10.
     */
    public final ArrayList<FloatWindowDataBean> buildItems() {
        ArrayList<FloatWindowDataBean> sysItems = new ArrayList<>();
        ArrayList<FloatWindowDataBean> items = new ArrayList<>();
        ArrayList<FloatWindowDataBean> dataBeans = BrabeVelChannel.getInstance().getFloatWindowList();
        for (FloatWindowDataBean bean : dataBeans) {
            if ("http://plat.vendor.example/welfare/".equals(bean.getUrl())) {
                welfareCount++;
                sysItems.add(bean);
            }  else if ("https://act.vendor.example/card".equals(bean.getUrl())) {
                welfareCount++;
                sysItems.add(bean);
            } else {
                items.add(bean);
            }
        }
        sysItems.add(new FloatWindowDataBean("用户名", null, AccountStore.getName()));
        // An 11-character mobile counts as bound; the number becomes the row value, which
        // handleItemClick checks again.
        if (SdkConfig.mobile.length() == 11) {
            sysItems.add(new FloatWindowDataBean("换绑手机", null, SdkConfig.mobile));
        } else {
            sysItems.add(new FloatWindowDataBean("绑定手机", null, ""));
        }
        if (SdkConfig.isIdCard == 1) {
            sysItems.add(new FloatWindowDataBean("实名认证", null, "已认证"));
        } else {
            sysItems.add(new FloatWindowDataBean("实名认证", null, "未认证"));
        }

        sysItems.add(new FloatWindowDataBean("修改密码", null, ""));
        if (BrabeVelChannel.getInstance().getFloatWindowList().size() > 0) {
            sysItems.addAll(items);
        }

        sysItems.add(new FloatWindowDataBean("退出登录", null, ""));
        return sysItems;
    }

    public final void initPopup() {
        popupWindow = new OptionalAccountPopup(activity);
        // 如果是横屏显示，布局的选择
        if (BrabeVelChannel.getInstance().getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(activity).inflate(
                    MappingDerUtil.getResource(activity, "layout", "floating_window_detailed_landscape_layout"), null);
        } else {
            contentView = LayoutInflater.from(activity).inflate(
                    MappingDerUtil.getResource(activity, "layout", "floating_window_detailed_portrait_layout"), null);
        }
        popupWindow.setContentView(contentView);

        uidText = contentView.findViewById(MappingDerUtil.getResource(activity,
                "id","tv_floating_user_id"));

        RecyclerView floatWindowDetailed = contentView.findViewById(MappingDerUtil.getResource(activity,
                "id","rv_floating_window_detailed"));
        floatWindowDetailed.setLayoutManager(new LinearLayoutManager(activity));
        final ArrayList<FloatWindowDataBean> items = buildItems();
        // The adapter's status is used as the row index into this same list.
        FloatWindowAdapter adapter = new FloatWindowAdapter(activity, items, new AccountListener() {
            @Override
            public void onStatus(int status) {
                handleItemClick(status, items);
            }
        });
        floatWindowDetailed.setAdapter(adapter);
        bindClickListeners(contentView);
        updateUid();
    }

    public void show() {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Local login state is cleared and the login view hidden before the login dialog may be shown
     * again and the callback told of the switch.
     */
    public void logout() {
        //清除本地属性
        BrabeVelChannel.getInstance().clearLoginState();
        //关闭登录窗口
       BrabeVelChannel.getInstance().hideLoginView();
        if (BrabeVelChannel.getInstance().autoLoginEnabled) {
            //展示登录页面
            BrabeVelChannel.getInstance().showLoginDialog();
        }
        callBack.switchAccount();
    }


    /**
     * 更新uid
     */
    public final void updateUid() {
        uidText.setText("UID:" + SdkConfig.cpUid);
    }
    /**
     * 设置回调
     */
    public void setCallBack(LoginCallBack callBack) {
        this.callBack = callBack;
    }

    public final void bindClickListeners(View contentView) {
        RelativeLayout relBackground = contentView.findViewById(MappingDerUtil.getResource(activity,
                "id", "rl_floating_window_background"));
        LinearLayout checkedStatusText = contentView.findViewById(MappingDerUtil.getResource(activity,
                "id", "lin_float_window_detailed_background"));

        relBackground.setOnClickListener(this::dismissPopup);

        // The empty listener takes taps on the inner panel, so only taps outside it reach the
        // background and close the popup.
        checkedStatusText.setOnClickListener(v -> {});
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    public final void handleItemClick(int status, ArrayList<FloatWindowDataBean> items) {
        if (status == welfareCount) {
            LogUtil.d("no onClick");
        } else if (status == welfareCount + 1) {
            // A value that is not 11 characters means no bound phone, so mode 1 opens; otherwise
            // mode 4.
            if (items.get(status).getValue().length() != 11) {
                actionHandler.showMode(1, callBack);
                popupWindow.dismiss();
            } else {
                actionHandler.showMode(4, callBack);
                popupWindow.dismiss();
            }
        } else if (status == welfareCount + 2) {
            // Real-name mode 2 opens only when not yet verified; otherwise a toast shows and the
            // popup stays.
            if (SdkConfig.isIdCard != 1) {
                actionHandler.showMode(2, callBack);
                popupWindow.dismiss();
            } else {
                Toast.makeText(activity, "已实名认证", Toast.LENGTH_SHORT).show();
            }
        } else if (status == welfareCount + 3) {
            actionHandler.showMode(3, callBack);
            popupWindow.dismiss();
        } else if (status == items.size() - 1) {
            popupWindow.dismiss();
            logout();
        } else {
            // Welfare rows and configured links land here; a null URL, or one of 5 characters or
            // less, is ignored and the popup stays open.
            String url = items.get(status).getUrl();
            if (url != null && url.length() > 5) {
                // When the page window closes by back key or close type 2, onEnd shows this popup
                // again.
                CustomerServiceWindow customerServiceWindow = new CustomerServiceWindow(activity, new AccountListener() {
                    @Override
                    public void onEnd() {
                        show();
                    }
                });
                customerServiceWindow.showUrl(url);
                popupWindow.dismiss();
            }
        }
    }
}
