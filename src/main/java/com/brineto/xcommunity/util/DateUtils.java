/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern, in the default locale and
 * time zone; a new formatter is made on every call.
 */
package com.brineto.xcommunity.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
