/*
 * Keeps process-wide daily flags in static fields and checks whether a stored day of year differs
 * from today's.
 */
package unnamed;

import java.util.Calendar;

public class DailyState {
    public static final String DATE_KEY = StringDecoder.decode("");
    public static boolean dailyFlag = false;
    public static String dailyDate;
    public static boolean firstRunFlag = false;

    /**
     * 事件公共属性：当天的标记
     */
    public static boolean getValue() {
        return dailyFlag;
    }

    public static boolean isNewDay() {
        // A missing stored value reads as 0, and that never equals a day of year (1 to 366), so it
        // always counts as a new day.
        return KeyValueStore.getInt(DATE_KEY, 0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
}
