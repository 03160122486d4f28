/*
 * Adapts the banner library's image loader to the app's Glide wrapper, turning each path object
 * into a string with String.valueOf.
 */
package com.brineto.xcommunity.util;

import android.content.Context;
import android.widget.ImageView;

import com.brineto.xcommunity.base.ImageLoader;

/**
 * Loads the banner's image urls.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.loadImage(context, String.valueOf(path), imageView);
    }
}
