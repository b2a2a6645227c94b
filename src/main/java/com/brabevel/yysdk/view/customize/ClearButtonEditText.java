package com.brabevel.yysdk.view.customize;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框（不带可选账号下拉）
 */
public class ClearButtonEditText extends AccountEditText {

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
