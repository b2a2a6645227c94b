package com.brabevel;

public class RedEnvelopeFloatView$5 implements Runnable {
   public final RedEnvelopeFloatView this$0;

   public RedEnvelopeFloatView$5(final RedEnvelopeFloatView this$0) {
      this.this$0 = this$0;
   }

   public void run() {
      RedEnvelopeFloatView.getDialog(this.this$0).dismiss();
   }
}
