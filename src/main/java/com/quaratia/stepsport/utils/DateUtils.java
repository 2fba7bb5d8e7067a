/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone, using a new
 * formatter each call.
 */
package com.quaratia.stepsport.utils;

import java.text.SimpleDateFormat;
import java.util.*;

public class DateUtils {
    public static String timeToYMDHMS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
