/*
 * Shows a web page from the user data in a non-cancelable popup. showPopup opens it, stores the
 * close listener and loads open_url. The close icon either exits the game, when is_close_game is
 * set, or dismisses, and each dismiss notifies the listener if one is set.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class WebPopupDialog extends BaseDialog implements View.OnClickListener {
  public Activity activity;
  public final UserDataBean userData;
  public WebView webView;
  public ConfirmListener closeListener;

  public WebPopupDialog(Context context, Activity activity, int themeResId, UserDataBean userData) {
    super(context, themeResId);
    this.activity = activity;
    this.userData = userData;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // The listener fires after the dialog is gone, and is null unless showPopup set it.
    if (closeListener != null) closeListener.onConfirm();
  }

  @Override
  public void onClick(View v) {
    if (userData.isIs_close_game()) {
      // This branch neither dismisses the popup nor calls closeListener.
      BrabeVelChannel.getInstance().exitGame(null);
    } else {
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MappingDerUtil.getResource(activity, "layout", "yy_popup_layout"));
    setCancelable(false);
    bindViews();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  public void showPopup(ConfirmListener closeListener) {
    super.show();
    this.closeListener = closeListener;
    // Loading comes after super.show so onCreate has already bound webView.
    loadPopupUrl();
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    ((ImageView) findViewById(MappingDerUtil.getResource(activity, "id", "iv_popup_close"))).setOnClickListener(this);
    webView = findViewById(MappingDerUtil.getResource(activity, "id", "wv_popup_view"));
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Configure WebView settings
    webSettings.setSupportZoom(false);
    webSettings.setUseWideViewPort(false);
    // LOAD_NO_CACHE makes each load go to the network instead of the cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setDomStorageEnabled(true);
  }

  public final void loadPopupUrl() {
    // Load URL in WebView
    webView.loadUrl(userData.getOpen_url());
  }
}
