/*
 * Reads one named attribute from an XML AttributeSet and converts its raw string to a requested
 * type. It supports String, Boolean, a Drawable resource or an inflated View layout. Otherwise it
 * returns the caller's default.
 */
package com.brabevel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * XML属性获取类
 */
public abstract class AttributeReader {
    /**
     * Returns the default when the name is empty or the class is null. It also returns the default
     * when no attribute matches, or when valClass is a type other than the four handled. Only the
     * first attribute with that name is used.
     */
    public static <T> T readAttribute(Context context,
                                      AttributeSet attributeSet, String attributeName, Class<T> valClass, T defualt) {
        T val = defualt;
        if (TextUtils.isEmpty(attributeName)) {
            return defualt;
        }
        if (valClass == null) {
            return defualt;
        }
        int attrCount = attributeSet.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            if (attributeName.equals(attributeSet.getAttributeName(i))) {
                String strVal = attributeSet.getAttributeValue(i);
                if (valClass.equals(String.class)) {
                    val = (T) strVal;
                }else if (valClass.equals(Boolean.class)) {
                    // Boolean.valueOf gives true only for "true" in any letter case. Any other
                    // text, including null, gives false.
                    val = (T) Boolean.valueOf(strVal);
                }else if (valClass.equals(Drawable.class)) {
                    // A reference value such as "@123" becomes 123 once the "@" is stripped. A
                    // value that is not numeric after stripping throws NumberFormatException out
                    // of this method.
                    strVal = strVal.replace("@", "");
                    int resId = Integer.parseInt(strVal);
                    val = (T) context.getResources().getDrawable(resId);
                }else if (valClass.equals(View.class)) {
                    strVal = strVal.replace("@", "");
                    int resId = Integer.parseInt(strVal);
                    // The view is inflated with no parent, so it is not attached to any layout.
                    val = (T) LayoutInflater.from(context).inflate(resId,null);
                }
                break;
            }
        }
        return val;
    }
}
