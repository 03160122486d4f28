/*
 * Writes info and debug messages to logcat under one shared tag.
 */
package com.brineto.xcommunity.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "xcommunity";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
