/*
 * Presents a consent dialog whose message holds two bracketed link phrases, each opening a web
 * page in a child dialog, plus two buttons that report agree or not-agree through
 * OnSimpleAgreementDialogListener. Agreeing calls onClickAgree at once. Declining closes this
 * dialog and opens EnsureAgainDialog, which ignores every key and any outside touch, so the user
 * must choose again between its own two buttons. ShowContentDialog loads a URL in a WebView under
 * an inflated title bar with a back image, and has no bottom buttons.
 */
package com.ixnofen.sdk.impl.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.utils.DynamicResource;

/**
 * 用户协议Dialog
 */
public class SimpleAgreementDialog extends SimpleDialog {
    /**
     * Read only when a link is tapped, so the page dialog loads whatever value the constructor
     * stored.
     */
    private String mPrivacyUrl;
    private String mAgreementUserUrl;
    private OnSimpleAgreementDialogListener mListener;

    public SimpleAgreementDialog(Context context, String title) {
        super(context, title);
    }

    /***
     * @deprecated 废弃。该构造方法没用为{@link #POLICIES}类型的Dialogs设置用户协议Url，请使用其他构造方法。
     */
    @Deprecated
    public SimpleAgreementDialog(Context context, String title, String url) {
        super(context, title);
        mPrivacyUrl = url;
    }

    public  SimpleAgreementDialog(Context context, String title, String privacyUrl, String agreementUserUrl) {
        super(context, title);
        mPrivacyUrl = privacyUrl;
        mAgreementUserUrl = agreementUserUrl;
    }

    /**
     * With no listener set, every agree and decline choice is dropped, because each call site
     * checks for null.
     */
    public void setOnSimpleAgreementDialogListener(OnSimpleAgreementDialogListener listener){
        mListener = listener;
    }

    public interface OnSimpleAgreementDialogListener{
        void onClickAgree();
        void onClickNotAgree();
    }

    @Override
    public void initTitle(Context context, LinearLayout bg) {
        // The base initTitle adds the title text at index 0 and the divider at index 1 of a layout
        // that is still empty. That is why removing index 1 drops only the divider.
        super.initTitle(context, bg);
        //删除标题下方那条线
        bg.removeViewAt(1);
    }

    @Override
    void initContent(final Context context, LinearLayout bg) {
        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        txt.setTextColor(Color.parseColor("#777777"));
        txt.setPadding(dp * 10, 0, dp * 10, 0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Both bracketed phrases must stay in this text exactly as written, because the span
        // ranges below come from indexOf. For example, 《用户协议》 is 6 characters long, so its span
        // runs from its index to index + 6. A missing phrase would give -1, which setSpan rejects.
        String message1 = "我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，在您使用前，请务必阅读我们的《用户协议》与《隐私条款》。\n\n如果您同意此协议，请点击\"同意并继续\"，开始游戏。";
        builder.append(message1);
        //ClickableSpan是一个抽象类，不能直接创建实例
        ClickableSpan clickUserAgreement = new ClickableSpan() {
            // Opens the agreement page in a ShowContentDialog built with bottomBtnShow false. It
            // can be closed by back, by an outside touch, or by its back image.
            @Override
            public void onClick(View widget) {
                //点击事件
                ShowContentDialog dialog = new ShowContentDialog(context, "用户协议", mAgreementUserUrl, false);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        // The 《隐私条款》 link opens mPrivacyUrl, in a page dialog titled 隐私政策.
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowContentDialog dialog = new ShowContentDialog(context, "隐私政策", mPrivacyUrl, false);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        //给用户协议文字设置指定点击范围和点击事件
        builder.setSpan(clickUserAgreement, message1.indexOf("《用户协议》"), message1.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给隐私条款文字设置指定点击范围和点击事件
        builder.setSpan(clickPrivacy, message1.indexOf("《隐私条款》"), message1.indexOf("《隐私条款》") + "《隐私条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置用户协议文字颜色
        builder.setSpan(new ForegroundColorSpan(mainColor), message1.indexOf("《用户协议》"), message1.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私条款文字颜色
        builder.setSpan(new ForegroundColorSpan(mainColor), message1.indexOf("《隐私条款》"), message1.indexOf("《隐私条款》") + "《隐私条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(builder);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the phrases
        // are coloured but not clickable. mainColor was set by the base onCreate before
        // initContent runs.
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        bg.addView(txt);
    }

    @Override
    void clickBtnFailed() {
        // The ENSURE title selects the "不同意并退出"/"同意" button labels from the base map, even though
        // this dialog draws no title. When this method returns, the base click handler dismisses
        // the agreement dialog, leaving only the confirmation on screen.
        EnsureAgainDialog dialog = new EnsureAgainDialog(context, ENSURE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming every key, back included, while outside touches are also disabled,
                // means only the two buttons can close the confirmation.
                return true;
            }
        });
        dialog.show();
    }

    @Override
    void clickBtnSuccess() {
        // Agreeing needs no confirmation; the base click handler dismisses the dialog right after
        // this.
        if (null != mListener) mListener.onClickAgree();
    }

    private void onClickAgree() {
        if (null != mListener) mListener.onClickAgree();
    }

    private void onClickNotAgree() {
        if (null != mListener) mListener.onClickNotAgree();
    }

    @Override
    void clickBtnCancel() {
    }

    /**
     * Confirmation shown after a decline. As an inner class, it reports through the enclosing
     * dialog's listener.
     */
    class EnsureAgainDialog extends SimpleDialog {

        EnsureAgainDialog(Context context, String title) {
            super(context, title);
        }

        @Override
        void initContent(Context context, LinearLayout bg) {
            TextView txt = new TextView(context);
            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            txt.setTextColor(Color.parseColor("#777777"));
            txt.setPadding(dp * 10, dp * 30, dp * 10, dp * 10);
            txt.setText("不同意此协议，我们将无法为您提供服务，并将立即退出游戏。");
            bg.addView(txt);
        }

        @Override
        void clickBtnFailed() {
            // Left button: the second decline is final and reaches the listener's onClickNotAgree.
            SimpleAgreementDialog.this.onClickNotAgree();
        }

        @Override
        void clickBtnSuccess() {
            // Right button: reported exactly as a direct agree would be.
            SimpleAgreementDialog.this.onClickAgree();
        }

        @Override
        void clickBtnCancel() {
        }

        @Override
        public void initTitle(Context context, LinearLayout bg) {
            //取消标题
        }
    }

    static class ShowContentDialog extends SimpleDialog {
        private String mUrl;
        private WebView mWebView;

        /**
         * Uses the base constructor that keeps the default dialog theme. With bottomBtnShow false,
         * the button row is skipped.
         */
        ShowContentDialog(Context context, String title, String url, boolean bottomBtnShow) {
            super(context, title, bottomBtnShow);
            this.mUrl = url;
        }

        @Override
        public void initTitle(Context context, LinearLayout bg) {
            // The layout and ids are resolved by name through DynamicResource at runtime. The
            // inflated layout must contain a TextView jz_id_txt_title and an ImageView
            // jz_id_image_back.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ResourceType")
            LinearLayout layout = (LinearLayout) inflater.inflate(DynamicResource.layout(context, "jz_layout_simpleagreement_title"), null);
            TextView txt = layout.findViewById(DynamicResource.id(context, "jz_id_txt_title"));
            txt.setText(title);
            ImageView imageView = layout.findViewById(DynamicResource.id(context, "jz_id_image_back"));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes only this page dialog; the consent dialog beneath stays open.
                    dismiss();
                }
            });
            bg.addView(layout);
        }

        @Override
        void initContent(Context context, LinearLayout bg) {
            mWebView = new WebView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(layoutParams);
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy of the page whenever one exists, even
            // an expired one, and uses the network otherwise.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.loadUrl(mUrl);
            //返回键优先在网页内后退
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down is handled. Returning false when there is no page history lets
                    // the dialog itself handle back and close.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                    return false;
                }
            });
            bg.addView(mWebView);
        }

        @Override
        void clickBtnFailed() {
            // Drops the WebView reference before closing.
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnSuccess() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnCancel() {
            mWebView = null;
            dismiss();
        }
    }
}
