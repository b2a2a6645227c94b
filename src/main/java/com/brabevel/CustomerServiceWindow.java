/*
 * Shows a web page in a bottom popup over the activity using a WebView. Links stay inside only
 * while they are http or https on the same host as the page opened by showUrl; other links go to
 * an outside app. The constructor builds everything at once: first the exit timer, then the view,
 * settings and clients. File uploads from the page go through ImageChooserActivity, and
 * handleActivityResult feeds the picked URIs back to the saved filePathCallback. The window closes
 * by a double tap on the background, the back key, or a close call from page script.
 */
package com.brabevel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.activity.ImageChooserActivity;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomerServiceWindow {
    public WebView webView;
    public final Activity activity;
    public final AccountListener listener;

    /**
     * 布局资源
     */
    public View contentView;

    /**
     * 悬浮窗
     */
    public OptionalAccountPopup popupWindow;

    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Taps on the background counted within the exit timer's window; it is 0 or 1, and is reset by
     * the timer, by the closing tap and by dismiss.
     */
    public int backPressCount = 0;
    public CountDownTimer exitTimer;

    /**
     * Extra request headers for payment URLs; the map is reused across loads and only the Referer
     * entry is set.
     */
    public final Map<String, String> headers = new HashMap<>();

    /**
     * 客服页面所在的域名，其他域名的页面交给浏览器打开
     */
    public String pageHost;
    public CustomerServiceWindow(Activity activity, AccountListener listener) {
        this.activity = activity;
        this.listener = listener;
        // initExitTimer in turn calls initView, so the popup, layout and WebView are ready when
        // the constructor returns.
        initExitTimer();
    }

    /**
     * The 3000 ms countdown's onFinish resets backPressCount, so a second tap counts only within 3
     * s of the first.
     */
    public final void initExitTimer() {
        //点击两次退出的定时器
        exitTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                backPressCount = 0;
            }
        };
        initView();
    }

    public final void initView () {
        popupWindow = new OptionalAccountPopup(activity);
        // The layout follows the orientation reported by BrabeVelChannel; both layouts must hold
        // the WebView and background ids looked up below.
        if (BrabeVelChannel.getInstance().getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity,
                    "layout", "floating_window_detailed_customer_service_landscape_layout"), null);
        } else {
            contentView = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity,
                    "layout", "floating_window_detailed_customer_service_portrait_layout"), null);
        }
        popupWindow.setContentView(contentView);

        //客服页面
        webView = contentView.findViewById(MappingDerUtil.getResource(activity, "id", "wv_customer_service_page"));

        //点击空白处退出
        RelativeLayout relBackground = contentView.findViewById(MappingDerUtil.getResource(activity,
                "id", "rl_customer_service_background"));
        relBackground.setOnClickListener(this::onBackgroundClick);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Page scripts reach JsBridge under the name WapJs, which works only because JavaScript is
        // enabled above.
        webView.addJavascriptInterface(new JsBridge(), "WapJs");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment URLs are reloaded by hand with a Referer header added and skip the host
                // check below.
                if (url.contains("wx.tenpay.com")) { //支付请求拦截
                    headers.put("Referer", "http://plat.vendor.example");
                    view.loadUrl(url, headers);
                    return true;
                }
                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:") || !pageHost.equals(Uri.parse(url).getHost())) {
                        Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                        return true;
                    }

                    view.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    // If parsing, the host check or startActivity throws, returning false lets the
                    // WebView load the URL itself.
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until handleActivityResult answers it; returning true tells
                // the WebView the chooser is handled here.
                CustomerServiceWindow.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            }
        });
        popupWindow.getContentView().setOnKeyListener(this::onKey);
    }

    public final void openImageChooser() {
        // The listener is set on the shared ImageChooserCallback before the chooser starts, so its
        // result reaches handleActivityResult, followed by a window focus call.
        ImageChooserCallback.getInstance().setActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                handleActivityResult(requestCode, resultCode, data);
                activity.onWindowFocusChanged(true);
            }
        });
        Intent intent = new Intent(activity, ImageChooserActivity.class);
        activity.startActivity(intent);
    }
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100100 is handled, and only while a callback is pending; other results
        // are ignored.
        if (requestCode == 100100) {
            if (filePathCallback == null) {
                return;
            }

            // results stays null on cancel or missing data, which the WebView reads as nothing
            // picked.
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // A multi-select result lists each pick in ClipData, one URI per item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A data string replaces any ClipData result, so two clip items plus a data
                    // string give the page one URI.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // The callback is answered once and then cleared so a later chooser request stores its
            // own.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
    private void onBackgroundClick(View view) {
        // The first tap sets the count to 1, starts the timer and shows a hint; a second tap
        // before the timer ends cancels it and closes.
        if (backPressCount == 1) {
            exitTimer.cancel();
            dismiss();
        } else {
            backPressCount++;
            exitTimer.start();
            Toast.makeText(activity, "再点一下退出页面", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onEnd runs before dismiss; FloatWindowDialog's listener uses it to show its own
            // popup again.
            listener.onEnd();
            dismiss();
            return true;
        }

        return false;
    }

    public void showUrl(String url) {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Appends the token, app id, device ids, SDK and app versions, and extendParams as role_id
        // to the given URL.
        String realUrl = url + "?access_token=" + AccountStore.getToken()
                + "&game_id=" + SdkConfig.appId + "&vest_id=" + DeviceInfo.getInstance().getVId() + "&plan_id="
                + DeviceInfo.getInstance().getPId() +"&sv="+ DeviceInfo.getInstance().getSdkVersion()
                + "&gv="+ DeviceInfo.getInstance().getVersionName() +  "&role_id=" + BrabeVelChannel.getInstance().extendParams;
        LogUtil.d("url:%s", realUrl);
        // The host comes from the bare url, not realUrl, and must be set before loading since
        // shouldOverrideUrlLoading compares against it.
        pageHost = Uri.parse(url).getHost();
        webView.loadUrl(realUrl);
    }

    public void dismiss() {
        backPressCount = 0;
        // Closing is posted to the UI thread because dismiss is also called from JsBridge methods,
        // which run off the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        });
    }

    public class JsBridge {
        @JavascriptInterface
        public String getAccessToken() {
            return AccountStore.getToken();
        }
        @JavascriptInterface
        public void close(int type) {
            // Type 1 only closes; type 2 also runs listener.onEnd on the UI thread; any other
            // value does nothing.
            if (type == 1) {
                dismiss();
            } else if (type == 2) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEnd();
                    }
                });
                dismiss();
            }
        }
    }
}
