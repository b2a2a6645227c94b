package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

/**
 * Stand-in for RichAuth, the one-click phone login SDK (a sign-in service of the mobile operators that no registry
 * serves). It reads the number and operator of the device's SIM from TelephonyManager; pre-login fails without them.
 * Its login page shows the app's content view, the masked number and a login button. The button hands the app the
 * number as the token (the brabevel stand-in server reads the number back from it) and the operator type as the
 * carrier; back counts as back, closing the page from the app's views counts as choosing another way to log in.
 * Called members only.
 */
public class RichAuth {
    private static final RichAuth instance = new RichAuth();
    private Dialog page;
    private TokenCallback tokenCallback;

    public static RichAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        if (getPhoneNumber(activity).isEmpty() || "0".equals(getOperatorType(activity))) {
            callback.onPreLoginFailure("no SIM card that supports one-click login");
        } else {
            callback.onPreLoginSuccess();
        }
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        String number = getPhoneNumber(activity);
        String carrier = getOperatorType(activity);
        tokenCallback = callback;
        page = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        if (config.authContentView != null) {
            root.addView(config.authContentView);
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView numberView = new TextView(activity);
        numberView.setText(number.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"));
        Button loginButton = new Button(activity);
        loginButton.setText(config.loginBtnText);
        loginButton.setOnClickListener(v -> {
            tokenCallback = null;
            page.dismiss();
            callback.onTokenSuccessResult(number, carrier);
        });
        box.addView(numberView);
        box.addView(loginButton);
        root.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page.setContentView(root);
        page.setOnCancelListener(d -> {
            tokenCallback = null;
            callback.onBackPressedListener();
        });
        page.show();
    }

    public void closeOauthPage() {
        if (page != null) {
            page.dismiss();
        }
        if (tokenCallback != null) {
            TokenCallback callback = tokenCallback;
            tokenCallback = null;
            callback.onOtherLoginWayResult();
        }
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none of them. */
    public String getOperatorType(Context context) {
        switch (String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator())) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }

    private static String getPhoneNumber(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
