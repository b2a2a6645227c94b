package com.brabevel.yysdk.view.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 短信验证码输入框
 */
@SuppressLint("AppCompatCustomView")
public class SMSCodeEditText extends EditText {

    public SMSCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
