package com.brabevel;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;

public class ExitDialog$1 extends CountDownTimer {
   public final RedEnvelopeFloatView this$0;

   public ExitDialog$1(final RedEnvelopeFloatView this$0, final long millisInFuture, final long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.this$0 = this$0;
   }

   public void onFinish() {
      if (((RelativeLayout) (Object) this.this$0).getX() < (float)(RedEnvelopeFloatView.getScreenWidth(this.this$0) / 2)) {
         RedEnvelopeFloatView.moveToEdge(this.this$0, 5);
         ((RelativeLayout) (Object) this.this$0).setAlpha(0.5F);
      } else if (RedEnvelopeFloatView.getRawX(this.this$0) >= (float)(RedEnvelopeFloatView.getScreenWidth(this.this$0) / 2)) {
         RedEnvelopeFloatView.moveToEdge(this.this$0, 6);
         ((RelativeLayout) (Object) this.this$0).setAlpha(0.5F);
      }

   }

   public void onTick(final long millisUntilFinished) {
   }
}
