package com.brabevel;

import android.content.Intent;

public class RedEnvelopeFloatView$4 implements ActivityResultListener {
   public final CustomerServiceWindow this$0;

   public RedEnvelopeFloatView$4(final CustomerServiceWindow this$0) {
      this.this$0 = this$0;
   }

   public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      this.this$0.handleActivityResult(requestCode,resultCode,data);
      this.this$0.activity.onWindowFocusChanged(true);
   }
}
