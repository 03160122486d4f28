/*
 * Wraps Glide loads into an ImageView, from a string url or a Uri, optionally with placeholder and
 * error drawables.
 */
package com.brineto.xcommunity.base;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).into(view);
    }

    public static void loadImageWithPlaceholder(Context context, int placeholderRes, int errorRes, String url, ImageView view) {
        // placeholderRes shows while the load runs, and errorRes replaces it if the load fails.
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
