/*
 * Loading dialog that closes itself 5 s after each show. create builds it from a layout and
 * attaches a countdown timer; show starts the timer and dismiss cancels it. The Builder holds the
 * message and cancel flags until create, and DismissTimer is a separate timer that closes a given
 * dialog the same way.
 */
package com.brabevel;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class LoadingDialog extends BaseDialog {
    public CountDownTimer autoDismissTimer;
    public LoadingDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is null only for dialogs not made by Builder.create, so the cancel is skipped
        // for them.
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show starts the countdown set in create; closing by hand earlier cancels it in
        // dismiss.
        if (autoDismissTimer != null) {
            autoDismissTimer.start();
        }
    }

    public static class Builder {
        public String message;
        public boolean showMessage = true;
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;
        public Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * layoutId must contain a view with id tipTextView; it shows message when showMessage is
         * true and is hidden otherwise.
         */
        public LoadingDialog create(int layoutId) {
            // instantiate the dialog with the custom Theme
            final LoadingDialog dialog = new LoadingDialog(activity,
                    MappingDerUtil.getResource(activity,"style","loading_dialog"));
            View layout = LayoutInflater.from(activity).inflate(layoutId, null);
            TextView tipTextView = (TextView) layout.findViewById(MappingDerUtil.
                    getResource(activity, "id", "tipTextView"));// 提示文字
            if (showMessage) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // 5000 ms; onFinish calls dismiss, which also cancels this timer.
            dialog.autoDismissTimer =  new CountDownTimer(5000, 500) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                }
            };
            return dialog;
        }
    }

    /**
     * 用来隐藏dialog
     */
    public static class DismissTimer extends CountDownTimer {

        private final LoadingDialog dialog;

        public DismissTimer(long millisInFuture, long countDownInterval, LoadingDialog dialog) {
            super(millisInFuture, countDownInterval);
            this.dialog = dialog;
        }

        @Override
        public void onTick(long l) {

        }

        /**
         * Closes the given dialog when the countdown ends; ticks do nothing.
         */
        @Override
        public void onFinish() {
            dialog.dismiss();
        }
    }
}
