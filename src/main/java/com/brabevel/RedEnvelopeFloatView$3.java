package com.brabevel;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class RedEnvelopeFloatView$3 extends WebChromeClient {
   public final CustomerServiceWindow this$0;

   public RedEnvelopeFloatView$3(final CustomerServiceWindow this$0) {
      super();
      this.this$0 = this$0;
   }

   public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
      this.this$0.filePathCallback = filePathCallback;
      this.this$0.openImageChooser();
      return true;
   }
}
