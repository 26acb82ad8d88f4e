// Stand-in for com.github.alex31n.andutils.java.DateUtils (andutils, not served here).
package com.github.alex31n.andutils.java;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Formats a time in milliseconds with a SimpleDateFormat pattern, in the default locale. */
    public static String dateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
