package com.brabevel;

import android.content.Intent;

/**
 * 图片选择结果的中转：ImageChooserActivity 把结果交给客服页面
 */
public class ImageChooserCallback {
    private static final ImageChooserCallback instance = new ImageChooserCallback();
    public ActivityResultListener listener;

    public static ImageChooserCallback getInstance() {
        return instance;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.listener = listener;
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
