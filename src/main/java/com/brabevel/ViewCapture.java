package com.brabevel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把未显示的视图按给定大小（dp）画成图片
 */
public class ViewCapture {

    public static Bitmap capture(Activity activity, View view, int width, int height) {
        float density = activity.getResources().getDisplayMetrics().density;
        int w = (int) (width * density);
        int h = (int) (height * density);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
