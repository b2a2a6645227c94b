package com.brabevel.yysdk.view.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：发送后倒计时 60 秒，期间不可点击
 */
@SuppressLint("AppCompatCustomView")
public class VerificationCodeButton extends Button {
    public CountDownTimer timer;
    public CharSequence label;

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void countdown() {
        label = getText();
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                closeCountdown();
            }
        }.start();
    }

    public void closeCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(label);
        }
        setEnabled(true);
    }
}
