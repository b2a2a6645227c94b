/*
 * Loads an image URL into a view with Glide, using the "white" color resource as placeholder and
 * error image, with a cross-fade.
 */
package com.brabevel;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {

        // A null view is rejected before Glide is called.
        if (imageView == null) throw new IllegalArgumentException("argument error");
        Glide.with(context).load(url).placeholder(MappingDerUtil.getResource(context, "color", "white"))
            .error(MappingDerUtil.getResource(context, "color", "white"))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView);
    }

}
