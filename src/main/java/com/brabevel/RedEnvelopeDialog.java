/*
 * Shows a non-cancelable prompt with an image: tapping the image opens CustomerServiceWindow on
 * the url passed to showWithUrl and closes the prompt, while the return icon only closes it.
 */
package com.brabevel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class RedEnvelopeDialog extends BaseDialog {
  public Activity activity;
  public String url;

  public RedEnvelopeDialog(Activity activity, int themeResId) {
    super(activity, themeResId);
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MappingDerUtil.getResource(activity, "layout", "yy_red_envelope_layout"));
    // Not cancelable: the back key is ignored, leaving the two icons as the exits.
    setCancelable(false);
    bindViews();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    ((ImageView) findViewById(MappingDerUtil.getResource(activity, "id", "iv_yy_red_envelope_return")))
            .setOnClickListener(this::onReturnClicked);
    ((ImageView) findViewById(MappingDerUtil.getResource(activity, "id", "iv_yy_red_envelope"))).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener's onEnd is empty, so nothing runs here when the window ends.
        CustomerServiceWindow customerServiceWindow = new CustomerServiceWindow(activity, new AccountListener() {
          @Override
          public void onEnd() {
          }
        });
        customerServiceWindow.showUrl(url);
        RedEnvelopeDialog.this.dismiss();
      }
    });
  }

  private void onReturnClicked(View v) {
    dismiss();
  }

  public void showWithUrl(String url) {
    // url is read only when the image is tapped, so showWithUrl is the way to open this dialog
    // with a target.
    this.url = url;
    super.show();
  }
}
