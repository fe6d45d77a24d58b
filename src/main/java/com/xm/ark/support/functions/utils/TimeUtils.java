/*
 * Formats durations and time distances as text, using millisecond constants and zero-padded
 * two-digit fields built from decoded format patterns.
 */
package com.xm.ark.support.functions.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * 时间操作和处理，方便使用
 *
 */
public class TimeUtils {

    /**
     * All constants are in milliseconds. ONE_DAY is 86,400,000, which still fits in int arithmetic
     * before it is widened to long.
     */
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = 60 * 60 * 1000;
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public static String addZeroSymbol(int num) {
        // Negative numbers are also below 10, so they take the formatted branch too.
        if (num < 10) {
            return String.format(StringDecoder.decode(""), num);
        } else {
            return Integer.toString(num);
        }
    }

    /**
     * A targetTime in the future gives a negative distance and falls into the first branch. For a
     * target 90 minutes ago, the distance is 5,400,000, which is below ONE_DAY, so hours truncates
     * to 1.
     */
    public static String distanceTime(long targetTime) {
        long distance = System.currentTimeMillis() - targetTime;
        if (distance < ONE_MIN) {
            return StringDecoder.decode("");
        } else if (distance < ONE_HOUR) {
            int min = (int) (distance / 1000 / 60);
            return String.format(StringDecoder.decode(""), min);
        } else if (distance < ONE_DAY) {
            int hours = (int) (distance / 1000 / 60 / 60);
            return String.format(StringDecoder.decode(""), hours);
        } else {
            // Anything older than a day shows the target's own date in the default locale instead
            // of a relative distance.
            SimpleDateFormat sf = new SimpleDateFormat(StringDecoder.decode(""));
            return sf.format(targetTime);
        }
    }

    public static String getRemainTimeText(long remainTime) {
        if (remainTime <= 0) {
            return StringDecoder.decode("");
        }
        // For example, remainTime 3,725,000 gives hours 1, minutes 2 and seconds 5. Hours are not
        // wrapped, so they can exceed 24.
        int hours = (int) (remainTime / ONE_HOUR);
        int minutes = (int) ((remainTime % ONE_HOUR) / ONE_MIN);
        int seconds = (int) ((remainTime % ONE_MIN) / 1000);
        return String.format(Locale.CHINA, StringDecoder.decode(""),
                addZeroSymbol(hours), addZeroSymbol(minutes), addZeroSymbol(seconds));
    }
}
