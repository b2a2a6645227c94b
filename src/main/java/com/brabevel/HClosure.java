package com.brabevel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.Objects;

public class HClosure implements AccountListener {
    public final ModifyInformationDialog dialog;
    public final LinearLayoutManager layoutManager;

    public HClosure(ModifyInformationDialog paymentDialog, LinearLayoutManager linearLayoutManager) {
        this.dialog = paymentDialog;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onStatus(int i) {
        ModifyInformationDialog.setLayoutManager(this.dialog, this.layoutManager);
        View findViewByPosition = this.layoutManager.findViewByPosition(i);
        Objects.requireNonNull(findViewByPosition);
        ((PayRadioButton) findViewByPosition.findViewById(MappingDerUtil.getResource(ModifyInformationDialog.getActivity(this.dialog), "id", "rbtn_pay_details_icon_optional_box"))).setChecked(true);
        SdkMain.notifyStatusChanged().payTypeName = ((PayTypeBean) ModifyInformationDialog.getPayTypes(this.dialog).get(i)).getName();
        ModifyInformationDialog.getPayMethodText(this.dialog).setText(String.format("支付方式：%s", ModifyInformationDialog.getPayTypes(this.dialog).get(i).getName()));
        ModifyInformationDialog.setPayAction(this.dialog, ModifyInformationDialog.getPayTypes(this.dialog).get(i).getAction());
        ModifyInformationDialog.setPayType(this.dialog, ModifyInformationDialog.getPayTypes(this.dialog).get(i).getType());
    }
}
