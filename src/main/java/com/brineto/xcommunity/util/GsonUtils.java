/*
 * Shares one Gson instance across the app, made once when the class loads.
 */
package com.brineto.xcommunity.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
