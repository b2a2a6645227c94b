/*
 * Serves as the base for the SDK's dialogs, which build their views in code rather than from a
 * layout file. onCreate computes the pixel size of one dp and two colours, then passes a new
 * LinearLayout to the overridden setContentView. That method fills the layout by calling
 * initTitle, initContent and, unless disabled, initBottom in that order, then sizes the window to
 * 300 dp wide with a white rounded background. Subclasses supply initContent and the button
 * callbacks. Bottom button labels are chosen by matching the dialog title against btnText.
 */
package com.ixnofen.sdk.impl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.utils.DynamicResource;

import java.util.HashMap;
import java.util.Map;

public abstract class SimpleDialog extends Dialog {
    /**
     * These titles double as keys into btnText, so a subclass gets specific button labels by
     * passing one of these exact strings as its title.
     */
    public static String ENSURE = "确认";
    public static String POLICIES = "隐私政策";
    public static String LOGIN_TITLE = "星辰sdk登录";
    public static String PAY_TITLE = "星辰支付";
    public static String ACTION_TITLE = "ixnofen";
    String title;
    Context context;
    private boolean mBottomBtnShow = true;
    SimpleDialog(Context context, String title) {
        // The style resource is resolved by name at runtime; the three-argument constructor skips
        // it and keeps the default theme.
        super(context, DynamicResource.style(context, "jz_game_style_loading"));
        this.title = title;
        this.context = context;
    }

    SimpleDialog(Context context, String title, boolean bottomBtnShow) {
        super(context);
        this.title = title;
        this.context = context;
        this.mBottomBtnShow = bottomBtnShow;
    }

    /**
     * All three stay 0 until onCreate runs, so view-building code must run from onCreate or later.
     */
    int dp, GrayColor, mainColor;
    /**
     * The map's keys are read when each dialog is constructed. The lookup in initBottom compares
     * strings by content, and titles not found here fall back to generic labels.
     */
    private Map<String, String[]> btnText = new HashMap<String, String[]>() {
        {
            put(ACTION_TITLE, new String[]{"切换账号", "退出账号"});
            put(POLICIES, new String[]{"不同意", "同意"});
            put(ENSURE, new String[]{"不同意并退出", "同意"});
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp = dp2px(context);
        GrayColor = Color.parseColor("#cccccc");
        mainColor = Color.parseColor("#ff8c1c");
        // Subclasses that want outside-touch cancelling must set it after calling this onCreate.
        setCanceledOnTouchOutside(false);
        LinearLayout bg = new LinearLayout(context);
        setContentView(bg);
    }

    @Override
    public void setContentView(View v) {
        // Callers must pass a LinearLayout, since the cast is unchecked. Each call appends a new
        // title, content and bottom row to it.
        LinearLayout bg = (LinearLayout) v;
        bg.setOrientation(LinearLayout.VERTICAL);
        bg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        bg.setLayoutParams(layoutParams);
        initTitle(context, bg);
        initContent(context, bg);
        if (mBottomBtnShow) {
            initBottom(context, bg);
        }
        // Window features must be requested before content is attached, which is why this runs
        // after the hooks but before super.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (null != window) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setLayoutParams(p);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp * 8);
            drawable.setColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                window.setBackgroundDrawable(drawable);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: at density 2.75, dp is 3, so the width is 900 px rather than the exact 825.
            lp.width = dp * 300;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        super.setContentView(bg);
    }

    public void initTitle(Context context, LinearLayout bg) {
        TextView txtTitle = new TextView(context);
        txtTitle.setText(title);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(20);
        LinearLayout.LayoutParams txtParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtParam.gravity = Gravity.CENTER;
        txtParam.topMargin = dp * 10;
        txtParam.bottomMargin = dp * 10;
        txtTitle.setLayoutParams(txtParam);
        bg.addView(txtTitle);
        View v = new View(context);
        v.setBackgroundColor(GrayColor);
        LinearLayout.LayoutParams vParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A divider one dp thick. SimpleAgreementDialog removes it by index 1, so it must stay the
        // second child added here.
        vParam.height = dp;
        vParam.bottomMargin = dp * 10;
        v.setLayoutParams(vParam);
        bg.addView(v);
    }

    abstract void initContent(Context context, LinearLayout bg);

    public void initBottom(Context context, LinearLayout bg) {
        LinearLayout t = new LinearLayout(context);
        t.setGravity(Gravity.CENTER);
        t.setOrientation(LinearLayout.HORIZONTAL);
        t.setPadding(dp * 10, dp * 10, dp * 10, dp * 10);
        LinearLayout.LayoutParams tParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tParam.height = dp * 60;
        t.setLayoutParams(tParam);
        Button btn1 = new Button(context);
        btn1.setGravity(Gravity.CENTER);
        btn1.setTextColor(Color.parseColor("#888888"));
        // Weight 1 with width 0 makes the two buttons split the row's width evenly, apart from the
        // 5 dp right margin on this one.
        LinearLayout.LayoutParams btn1Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        btn1Param.rightMargin = dp * 5;
        btn1Param.width = 0;
        btn1.setLayoutParams(btn1Param);
        Button btn0 = new Button(context);
        btn0.setGravity(Gravity.CENTER);
        btn0.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams btn0Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        btn0Param.width = 0;
        btn0.setLayoutParams(btn0Param);
        shapeSolid(btn1, GrayColor, GrayColor);
        shapeSolid(btn0, mainColor, mainColor);
        t.addView(btn1);
        t.addView(btn0);
        bg.addView(t);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it can still open another dialog while this
                // one is showing.
                clickBtnFailed();
                dismiss();
            }
        });
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBtnSuccess();
                dismiss();
            }
        });
        // btn1 takes text[0] and btn0 takes text[1]. So the first array entry labels the left
        // button, which calls clickBtnFailed.
        String[] text = btnText.get(title);
        if (null != text) {
            btn1.setText(text[0]);
            btn0.setText(text[1]);
        } else {
            btn1.setText("失败");
            btn0.setText("成功");
        }
    }

    abstract void clickBtnFailed();

    abstract void clickBtnSuccess();

    abstract void clickBtnCancel();

    void shapeSolid(View v, int strokeColor, int color) {
        // View.setBackground needs API 16, so on older versions the buttons keep their default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(dp * 4);
            drawable.setStroke(dp * 1, strokeColor);
            v.setBackground(drawable);
        }
    }

    private int dp2px(Context context) {
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();
        // Rounds the density to a whole pixel count per dp: 1.5 gives 2 and 2.75 gives 3. Every
        // size written as dp * n scales from this rounded value.
        return (int) (1 * metrics.density + 0.5f);
    }
}
