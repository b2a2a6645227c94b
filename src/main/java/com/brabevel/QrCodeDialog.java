/*
 * Shows a payment QR code with a 120-second countdown and polls the order status while it runs.
 * showQrCode opens the dialog and starts the timer; each tick updates the seconds shown, and every
 * fifth second requestPayOrder is called with a callback that closes the dialog on success.
 * Leaving through the return icon or letting the timer expire closes it and reshows
 * BrabeVelChannel's payDetailsDialog.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class QrCodeDialog extends BaseDialog {
  public ImageView qrImage;
  public TextView countdownText;
  public CountDownTimer countDownTimer;
  public Activity activity;

  public QrCodeDialog(Context context, Activity activity, int themeResId) {
    super(context, themeResId);
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // countDownTimer is created only in startCountdown, so dismiss relies on showQrCode having
    // opened the dialog.
    countDownTimer.cancel();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MappingDerUtil.getResource(activity, "layout", "yy_qr_code_layout"));
    setCancelable(false);
    bindViews();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    ((ImageView) findViewById(MappingDerUtil.getResource(activity, "id", "iv_yy_qr_return")))
            .setOnClickListener(this::onReturnClicked);
    qrImage = findViewById(MappingDerUtil.getResource(activity, "id", "iv_yy_qr_code"));
    countdownText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_yy_qr_time"));
  }

  /**
   * payFailed does nothing, so polling goes on until success, return or timeout.
   */
  public final PayStatusCallBack createPayCallback() {
    return new PayStatusCallBack() {
      @Override
      public void paySuccessful() {
        countDownTimer.cancel();
        QrCodeDialog.this.dismiss();
      }

      @Override
      public void payFailed() {
      }
    };
  }

  private void onReturnClicked(View v) {
    countDownTimer.cancel();
    dismiss();
    // One last status request is made on the way back to the payment details.
    BrabeVelChannel.getInstance().requestPayOrder(createPayCallback());
    BrabeVelChannel.getInstance().payDetailsDialog.show();
  }

  public void showQrCode(String qrCodeUrl) {
    super.show();
    startCountdown(qrCodeUrl);
  }

  public final void startCountdown(String qrCodeUrl) {
    // Load QR code image
    ImageLoader.loadImage(activity, qrImage, qrCodeUrl);
    // Start countdown timer
    countDownTimer = new CountDownTimer(120000L, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division truncates: 115000 ms gives 115, a multiple of 5, so a poll is sent;
        // 114980 ms gives 114 and none.
        int time = (int) (millisUntilFinished / 1000L);
        String showTime = String.valueOf(time);
        countdownText.setText(showTime);
        // Check the payment status every five seconds
        if (time % 5 == 0) BrabeVelChannel.getInstance().requestPayOrder(createPayCallback());
      }

      @Override
      public void onFinish() {
        QrCodeDialog.this.dismiss();
        BrabeVelChannel.getInstance().payDetailsDialog.show();
      }
    }.start();
  }
}
