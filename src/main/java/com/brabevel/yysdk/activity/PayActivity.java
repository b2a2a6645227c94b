/*
 * Shows a payment page in a WebView taken from the pay_layout resource, using the url intent
 * extra. Page script can close it through the WapJs bridge. Links with other schemes open external
 * apps, and the activity finishes when the user returns from one.
 */
package com.brabevel.yysdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabevel.SdkManager;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends Activity {
    /**
     * The default is overwritten in onCreate by the "url" extra.
     */
    public String url = "1";
    public Activity activity;
    public WebView webView;

    public final Map<String, String> headers = new HashMap<>();

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids are resolved by name at runtime, not through R constants.
        setContentView(MappingDerUtil.getResource(this, "layout", "pay_layout"));
        this.activity = this;
        final Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        initWebView();
        // A shared flag on SdkManager that records the pay page has been opened.
        SdkManager.payPageOpened = true;
        WebSettings webseting = this.webView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setSupportZoom(false);
        webseting.setUseWideViewPort(false);
        webseting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webseting.setDomStorageEnabled(true);
        this.webView.canGoBack();
        // Page script calls WapJs.Close() to finish this activity.
        this.webView.addJavascriptInterface(new PayJsBridge(), "WapJs");
        // Only this payment host gets the Referer header; other URLs load without extra headers.
        if (this.url.contains("wx.tenpay.com")) {
            headers.put("Referer", "http://plat.paysite.example");
            this.webView.loadUrl(this.url, headers);
        } else {
            this.webView.loadUrl(this.url);
        }
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Redirects within the page get the same Referer rule as the first load.
                if (url.contains("wx.tenpay.com")) {
                    headers.put("Referer", "http://plat.paysite.example");
                    view.loadUrl(url, headers);
                    return true;
                }
                try {
                    // Plain web links stay inside this WebView.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    // Any other scheme is handed to the system as a VIEW intent so a payment app
                    // can open it.
                    @SuppressLint("WrongConstant") Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    PayActivity.this.startActivity(intent);
                    payAppOpened = true;
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
    }

    public boolean paused = false;

    /**
     * 是否已打开支付应用，回到本页时才结束
     */
    public boolean payAppOpened = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are needed, so a pause without an app launch (such as the screen turning off)
        // leaves the page open.
        if (paused && payAppOpened) {
            PayActivity.this.finish();
        }
    }

    public final void initWebView() {
        this.webView = findViewById(MappingDerUtil.getResource(PayActivity.this, "id", "wv_pay"));
    }
    public class PayJsBridge {
        @JavascriptInterface
        public void Close() {
            PayActivity.this.activity.finish();
        }
    }
}
