package com.brabevel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.Objects;

public class HClosure implements AccountListener {
    public final PayDetailsDialog dialog;
    public final LinearLayoutManager layoutManager;

    public HClosure(PayDetailsDialog paymentDialog, LinearLayoutManager linearLayoutManager) {
        this.dialog = paymentDialog;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onStatus(int i) {
        this.dialog.layoutManager = this.layoutManager;
        View findViewByPosition = this.layoutManager.findViewByPosition(i);
        Objects.requireNonNull(findViewByPosition);
        ((PayRadioButton) findViewByPosition.findViewById(MappingDerUtil.getResource(this.dialog.activity, "id", "rbtn_pay_details_icon_optional_box"))).setChecked(true);
        BrabeVelChannel.getInstance().payTypeName = ((PayTypeBean) this.dialog.payTypes.get(i)).getName();
        this.dialog.payMethodText.setText(String.format("支付方式：%s", this.dialog.payTypes.get(i).getName()));
        this.dialog.payAction = this.dialog.payTypes.get(i).getAction();
        this.dialog.payType = this.dialog.payTypes.get(i).getType();
    }
}
