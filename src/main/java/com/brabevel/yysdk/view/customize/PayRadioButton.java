package com.brabevel.yysdk.view.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 支付方式与隐私协议的勾选框
 */
@SuppressLint("AppCompatCustomView")
public class PayRadioButton extends RadioButton {

    public PayRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
