/*
 * Prompts for an app update. showUpdate opens the non-cancelable dialog, sets the message and
 * stores the download url, and the download button hands that url to another app with ACTION_VIEW.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {
  public final Activity activity;
  public String downloadUrl;
  public TextView messageText;
  public UpdateDialog(Activity activity, int themeResId) {
    super(activity, themeResId);
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onClick(View v) {
    // downloadUrl is set only by showUpdate, and startActivity throws ActivityNotFoundException if
    // no app handles the url.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
    // The dialog stays open after the click, so the prompt is still there when the user returns.
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MappingDerUtil.getResource(activity, "layout", "yy_update_download_layout"));
    setCancelable(false);
    bindViews();
    initData();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  public void showUpdate(String message, String downloadUrl) {
    // super.show runs onCreate on first show, binding messageText before it is written.
    super.show();
    messageText.setText(message);
    this.downloadUrl = downloadUrl;
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    messageText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_update_message"));
    Button button = findViewById(MappingDerUtil.getResource(activity, "id", "btn_update_download"));
    button.setOnClickListener(this);
  }

  public final void initData() {

  }
}
