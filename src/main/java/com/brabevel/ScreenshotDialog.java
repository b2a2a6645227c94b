/*
 * Shows a cancelable dialog with a message plus labelled account and password lines; showAccount
 * opens it and fills the text.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class ScreenshotDialog extends BaseDialog implements View.OnClickListener {
  public Activity activity;
  public TextView messageText, accountText, passwordText;

  public ScreenshotDialog(Context context, Activity activity, int themeResId) {
    super(context, themeResId);
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MappingDerUtil.getResource(activity, "layout", "screenshot_show_layout"));
    // Cancelable, unlike the other dialogs here, so the back key dismisses it.
    setCancelable(true);
    bindViews();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  public void showAccount(String message, String account, String password) {
    // super.show comes first because the text views are bound in onCreate, which it triggers on
    // first show.
    super.show();
    messageText.setText(message);
    // An account of u123 shows as 账号:u123; the password line is formatted the same way.
    accountText.setText(String.format("账号:%s", account));
    passwordText.setText(String.format("密码:%s", password));
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    messageText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_screenshot_message"));
    accountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_screenshot_show_account"));
    passwordText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_screenshot_show_password"));
  }

  @Override
  public void onClick(View v) {

  }

}
