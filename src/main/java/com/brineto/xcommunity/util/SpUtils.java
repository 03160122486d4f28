/*
 * Reads and writes strings and booleans in one private preferences file, which is reopened on
 * every call.
 */
package com.brineto.xcommunity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app. Missing strings read as "", missing booleans as false.
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("xcommunity", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but a read through this class sees the new value
        // at once.
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
