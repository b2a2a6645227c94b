package com.brabevel;

import android.os.CountDownTimer;

/**
 * 用来隐藏dialog
 */
public class FloatWindowTimer extends CountDownTimer {

    private final LoadingDialog dialog;

    public FloatWindowTimer(long millisInFuture, long countDownInterval, LoadingDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
