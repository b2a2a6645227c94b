package com.brabevel;

public class RedEnvelopeFloatView$5 implements Runnable {
   public final CustomerServiceWindow this$0;

   public RedEnvelopeFloatView$5(final CustomerServiceWindow this$0) {
      this.this$0 = this$0;
   }

   public void run() {
      this.this$0.popupWindow.dismiss();
   }
}
