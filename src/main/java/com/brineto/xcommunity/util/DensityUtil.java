/*
 * dp2px converts dp to whole pixels, rounding half up: 6 dp at density 2.0 gives 12.
 * getResourceUri builds an android.resource uri for a resource id.
 */
package com.brineto.xcommunity.util;

import android.content.Context;
import android.net.Uri;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
