package com.brabevel;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RedEnvelopeFloatView$2 extends WebViewClient {

   public RedEnvelopeFloatView$2(final RedEnvelopeFloatView this$0) {
   }

   public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
      view.loadUrl(url);
      return true;
   }
}
