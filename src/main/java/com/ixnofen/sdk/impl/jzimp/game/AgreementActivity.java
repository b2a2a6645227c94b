/*
 * Gates the game behind a privacy consent step on a plain white screen. If consent was saved
 * earlier, the game's splash activity starts at once. Otherwise agreement data is fetched through
 * IxnoFenGameImp.InitAgreement, and the server's privacyStatus decides whether a consent dialog is
 * needed. Agreeing saves the flag in SPUtil and launches the game, while no network, a bad
 * response or refusal ends with this activity finishing.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKTools;
import com.ixnofen.sdk.bean.AgreementBean;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.notifier.AgreementNotifier;
import com.ixnofen.sdk.utils.ProgressDialogUtils2;
import com.ixnofen.sdk.utils.SPUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AgreementActivity extends Activity {

    private static final String TAG = AgreementActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JZSDK.getInstance().setActivity(this);
        //去掉Activity上面的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An empty white layout is the only content, so it sits behind the progress dialog or
        // consent dialog while they are up.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.WHITE);
        setContentView(linearLayout);
        // The "isagree" flag is written only when the user taps agree, so once it is set every
        // later launch skips the network request and goes straight to the game.
        if (SPUtil.getBoolean("isagree", false)) {

            startGameActivity();
        } else {
            getAgreementUrl();
        }

        // This runs after the branch above on API 28 and higher, so it happens even when the game
        // activity has already been started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //android P 关闭访问非SDK接口的警告弹窗
            closeAndroidPDialog();
        }

    }

    /**
     * Routes on the reply: a null bean or a resultCode other than "0" counts as a network error,
     * and privacyStatus 0 launches the game with no dialog. Any other status fails on an empty
     * privacyUrl and goes to eventHandle when the URL is present.
     */
    private void getAgreementUrl() {
        if (!SDKTools.isNetworkAvailable(this)) {
            networkError();
        } else {
            ProgressDialogUtils2.getInstance().show(this);

            // 请求协议信息
            IxnoFenGameImp.getInstance().InitAgreement(this, new AgreementNotifier() {
                @Override
                public void onSuccess(final AgreementBean agreementBean) {
                    // runOnUiThread runs the dismiss at once when already on the main thread and
                    // posts it otherwise, so the progress dialog closes whichever thread delivers
                    // the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils2.getInstance().dismiss(AgreementActivity.this);
                        }
                    });
                    if (agreementBean == null) {
                        networkError();
                    } else {
                        if (!"0".equals(agreementBean.getResultCode())) {
                            networkError();
                        } else {
                            String privacyUrl = agreementBean.getPrivacyUrl();
                            String agreementUserUrl = agreementBean.getAgreementUserUrl();
                            int privacyStatus = agreementBean.getPrivacyStatus();
                            // Example: status 0 starts the game, and status 1 with a URL shows the
                            // dialog. Status 2 with a URL also reaches eventHandle, which starts
                            // the game because only status 1 asks for consent.
                            if (privacyStatus == 0) {
                                startGameActivity();
                            } else if (TextUtils.isEmpty(privacyUrl)) {
                                networkError();
                            } else {
                                eventHandle(privacyStatus, privacyUrl, agreementUserUrl);
                            }
                        }
                    }

                }

                @Override
                public void onFailed(String statusCode, String failCause) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils2.getInstance().dismiss(AgreementActivity.this);
                        }
                    });
                    networkError();
                }
            });
        }
    }

    /**
     * Shows a toast, blocks the calling thread for one second, then finishes. A toast is not tied
     * to the activity, so the message can stay visible after the activity closes.
     */
    private void networkError() {
        Toast.makeText(this, "网络连接失败，确认网络正常后重新打开游戏", Toast.LENGTH_SHORT).show();
        try {
            Thread.sleep(1 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        finish();
    }

    private void eventHandle(int privacyStatus, String privacyUrl, String agreementUrl) {


        // Read again because the onCreate check ran before the request. The dialog appears only
        // when the status is 1 and this flag is still false.
        boolean isagree = SPUtil.getBoolean("isagree", false);

        if ((1 == privacyStatus) && !isagree) {
            final SimpleAgreementDialog dialog = new SimpleAgreementDialog(AgreementActivity.this, SimpleDialog.POLICIES, privacyUrl, agreementUrl);
            dialog.setOnSimpleAgreementDialogListener(new SimpleAgreementDialog.OnSimpleAgreementDialogListener() {
                @Override
                public void onClickAgree() {
                    // Saved before launching so the next onCreate sees it and skips the request.
                    SPUtil.put("isagree", true);
                    startGameActivity();
                }

                @Override
                public void onClickNotAgree() {
                    // Refusing closes this activity without saving anything, so the dialog appears
                    // again on the next launch.
                    finish();
                }
            });
            // Touches outside the dialog cannot dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            //设置返回键事件
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return true;
                }
            });
            dialog.show();
        } else {
            startGameActivity();
        }
    }

    /**
     * The splash activity class is looked up by name at runtime. If the lookup or launch throws,
     * the exception is only printed and this activity is not finished.
     */
    private void startGameActivity() {
        try {
            Class splashActivityClass = Class.forName("com.lorvelin.lib.sdk.XaiSplashActivity");
            Intent intent = new Intent(AgreementActivity.this, splashActivityClass);
            AgreementActivity.this.startActivity(intent);
            AgreementActivity.this.finish();
            Log.e(TAG, "startGameActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses two separate try blocks, so a failure in the first does not skip the second. The first
     * only obtains the String constructor of PackageParser$Package and makes it accessible,
     * without calling it.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver to get the
            // running ActivityThread, whose mHiddenApiWarningShown flag is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
