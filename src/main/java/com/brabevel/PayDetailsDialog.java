/*
 * Runs the payment details step of checkout. show builds the pay-type list from the bean's plain,
 * code and integral entries, then showPayDetails fills the labels and preselects the first entry.
 * Tapping a row updates payAction and payType. Tapping pay-now shows BrabeVelChannel's loading
 * dialog and sends a url, QR-code or integral request through the PayPresenter, with this dialog
 * as listener. A url result opens PayActivity, a QR result hands over to QrCodeDialog, and an
 * integral result triggers a fresh order request; each of these closes this dialog.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.ArrayList;
import java.util.Objects;

public class PayDetailsDialog extends BaseDialog implements View.OnClickListener, UserInfoListener {
  public Context context;
  public Activity activity;
  public TextView goodsNameText, amountText, discountText, payMethodText, payAmountText;
  public ImageView returnButton;
  public RecyclerView payTypeList;
  public LinearLayoutManager layoutManager;
  public ArrayList<PayTypeBean> payTypes = new ArrayList<>();
  public PayStatusCallBack payStatusCallBack;
  /**
   * payType picks which presenter call pay-now makes, and payAction is sent with it; both start
   * from the first pay type and follow each row tap.
   */
  public String orderId, payAction, payType;
  public PayPresenter payPresenter;
  public RelativeLayout payNowLayout;
  public QrCodeDialog qrCodeDialog;

  /**
   * The activity goes to the superclass and resolves every resource name; context is kept for the
   * list's layout manager and the QR dialog.
   */
  public PayDetailsDialog(Context context, Activity activity, int themeResId) {
    super(activity, themeResId);
    this.context = context;
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == MappingDerUtil.getResource(activity, "id", "iv_pay_return")) {
      dismiss();
      // payStatusCallBack is set only in show(UserDataBean, PayStatusCallBack), so this path
      // relies on that method having opened the dialog.
      payStatusCallBack.closePay();
    } else if (id == MappingDerUtil.getResource(activity, "id", "lin_pay_detail_immediately")) {
      // The loading dialog shown here is dismissed by onRequestFinished or onPayUrl. Each request
      // sends the stored token, the order id and the selected action.
      BrabeVelChannel.getInstance().loadingDialog.show();
      if ("url".equals(payType)) {
        payPresenter.payWithUrl(AccountStore.getToken(), orderId, payAction, this);
      } else if ("qrcode".equals(payType)) {
        payPresenter.payWithQrCode(AccountStore.getToken(), orderId, payAction, this);
      } else if ("integral".equals(payType)) {
        payPresenter.payWithIntegral(AccountStore.getToken(), orderId, payAction, this);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (BrabeVelChannel.getInstance().getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
      setContentView(MappingDerUtil.getResource(activity, "layout", "pay_details_landscape_layout"));
    } else {
      setContentView(MappingDerUtil.getResource(activity, "layout", "pay_details_portrait_layout"));
    }

    // Not cancelable, so the back key does nothing; the dialog leaves through the return icon or a
    // pay result.
    setCancelable(false);
    // Every view field stays null until bindViews runs, which is why show calls super.show before
    // touching them.
    bindViews();
    initPresenter();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  @Override
  public void onRequestFinished() {
    BrabeVelChannel.getInstance().loadingDialog.dismiss();
  }

  public final void bindViews() {
    // Initialize and bind views, set listeners
    returnButton = findViewById(MappingDerUtil.getResource(activity, "id", "iv_pay_return"));
    returnButton.setOnClickListener(this);
    goodsNameText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_goods_name"));
    amountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_amount"));
    discountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_discount"));
    payAmountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_discount_amount"));
    payMethodText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_method"));
    payNowLayout = findViewById(MappingDerUtil.getResource(activity, "id", "lin_pay_detail_immediately"));
    payNowLayout.setOnClickListener(this);
    payTypeList = findViewById(MappingDerUtil.getResource(activity, "id", "rv_pay_details_list"));
    payTypeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
    });
  }

  public final void initPresenter() {
    payPresenter = new ApiClient2(activity);
  }

  @Override
  public void onPayCode(UserDataBean userData) {
    // Show QR code dialog
    qrCodeDialog = new QrCodeDialog(context, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
    // The returned url feeds the QR image; after this dialog closes, QrCodeDialog reshows
    // BrabeVelChannel's payDetailsDialog on return or timeout.
    qrCodeDialog.showQrCode(userData.getUrl());
    dismiss();
  }

  @Override
  public void onPayUrl(UserDataBean userData) {
    // This path clears the loading dialog itself before leaving for PayActivity, which gets the
    // url under the extra key "url".
    BrabeVelChannel.getInstance().loadingDialog.dismiss();
    // Start pay activity
    Intent intent = new Intent(activity, PayActivity.class);
    intent.putExtra("url", userData.getUrl());
    activity.startActivity(intent);
    dismiss();
  }

  public void showPayDetails(UserDataBean payDetailsInfo) {
    // Set up RecyclerView
    layoutManager = new LinearLayoutManager(context);
    payTypeList.setLayoutManager(layoutManager);
    payTypeList.setAdapter(new PayTypeAdapter(activity, payTypes, new AccountListener() {
      // findViewByPosition returns null for a row that is not laid out, and requireNonNull then
      // throws; a laid-out row gets its radio button checked and becomes the selection.
      @Override
      public void onStatus(int position) {
        ((PayRadioButton) Objects.requireNonNull(
                layoutManager.findViewByPosition(position)).findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_pay_details_icon_optional_box"))
        ).setChecked(true);
        BrabeVelChannel.getInstance().payTypeName = payTypes.get(position).getName();
        payMethodText.setText(String.format("支付方式：%s", payTypes.get(position).getName()));
        payAction = payTypes.get(position).getAction();
        payType = payTypes.get(position).getType();
      }
    }));
    orderId = payDetailsInfo.getOrder_id();
    // The first pay type is the default, so payTypes must hold at least one entry or get(0)
    // throws.
    payAction = payTypes.get(0).getAction();
    payType = payTypes.get(0).getType();
    goodsNameText.setText(String.format("商品：%s", payDetailsInfo.getGoods_name()));
    // For an amount of 6 this shows "￥：6元"; the discount line is fixed text saying there is no
    // discount.
    amountText.setText(String.format("￥：%s元", payDetailsInfo.getAmount()));
    discountText.setText("折扣：无折扣");
    payMethodText.setText(String.format("支付方式：%s", payTypes.get(0).getName()));
    payAmountText.setText(String.format("实付金额：￥%s", payDetailsInfo.getPay_amount()));
  }

  public void show(UserDataBean payDetailsInfo, PayStatusCallBack payStatusCallBack) {
    // super.show comes first so onCreate has bound the views that showPayDetails writes to.
    super.show();
    this.payStatusCallBack = payStatusCallBack;
    // Initialize pay types
    payTypes = payDetailsInfo.getPay_type();
    // Entries are ordered as pay_type, then pay_code_type, then integral_type; row positions index
    // into this order.
    payTypes.addAll(payDetailsInfo.getPay_code_type());
    ArrayList<PayTypeBean> orderPayType = new ArrayList<>();
    for (PayTypeBean payType : payDetailsInfo.getIntegral_type()) {
      // Append the remaining balance to the name of each integral pay type
      payType.setName(payType.getName() + "(余额：" + payType.getIntegral() + ")");
      orderPayType.add(payType);
    }
    payTypes.addAll(orderPayType);
    // Show pay details
    showPayDetails(payDetailsInfo);
  }

  @Override
  public void onIntegralPaid(UserDataBean payDetailsInfo) {
    // After an integral payment the order is requested again with no callback, then this dialog
    // closes.
    BrabeVelChannel.getInstance().requestPayOrder(null);
    dismiss();
  }

  /**
   * Does the same as the anonymous listener in showPayDetails, but first copies its own layout
   * manager into the dialog so later lookups use it.
   */
  public static class PayTypeSelectListener implements AccountListener {
    public final PayDetailsDialog dialog;
    public final LinearLayoutManager layoutManager;

    public PayTypeSelectListener(PayDetailsDialog paymentDialog, LinearLayoutManager linearLayoutManager) {
      this.dialog = paymentDialog;
      this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onStatus(int position) {
      this.dialog.layoutManager = this.layoutManager;
      View itemView = this.layoutManager.findViewByPosition(position);
      Objects.requireNonNull(itemView);
      ((PayRadioButton) itemView.findViewById(MappingDerUtil.getResource(this.dialog.activity, "id", "rbtn_pay_details_icon_optional_box"))).setChecked(true);
      BrabeVelChannel.getInstance().payTypeName = this.dialog.payTypes.get(position).getName();
      this.dialog.payMethodText.setText(String.format("支付方式：%s", this.dialog.payTypes.get(position).getName()));
      this.dialog.payAction = this.dialog.payTypes.get(position).getAction();
      this.dialog.payType = this.dialog.payTypes.get(position).getType();
    }
  }
}
