package unnamed;

import java.util.Calendar;

public class DailyState {
    public static final String DATE_KEY = StringDecoder.decode("");
    public static boolean dailyFlag = false;
    public static String dailyDate;
    public static boolean firstRunFlag = false;

    public static boolean isNewDay() {
        return KeyValueStore.getInt(DATE_KEY, 0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
}
