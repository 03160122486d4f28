// Stand-in for the jwenfeng PullToRefresh library: its dp to px helper.
package com.jwenfeng.library.pulltorefresh.util;

import android.content.Context;

public class DisplayUtil {
    public static int dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
