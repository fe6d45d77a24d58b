/*
 * Keeps one lazily created Prefs wrapper around a private SharedPreferences file, reached through
 * the INSTANCE singleton. Static helpers such as saveFloatingCoinFrequency go through getPrefs, so
 * the file is opened on first use rather than when the class loads. The string constants are keys
 * for entries in that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 日历页红包的本地记录：剩余可领次数、流量红包的手机号与领取频率
 */
public final class CalendarPrefs {
    public static final CalendarPrefs INSTANCE = new CalendarPrefs();
    /** 看视频领金币红包的说明 */
    public static final String REWARD_VIDEO_LABEL = StringDecoder.decode("");
    public static final String PHONE_NUMBER = StringDecoder.decode("");
    public static final String CASH_COUNT = StringDecoder.decode("");
    public static final String FLOATING_COIN_FREQUENCY = StringDecoder.decode("");

    public Prefs prefs;

    /**
     * The first call needs ActivityHolder2's context to be available; later calls reuse the cached
     * wrapper.
     */
    public Prefs getPrefs() {
        if (prefs == null) {
            prefs = new Prefs(ActivityHolder2.Holder.INSTANCE.getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE));
        }
        return prefs;
    }

    public static void saveFloatingCoinFrequency(int frequency) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the caller is not blocked.
        INSTANCE.getPrefs().sharedPreferences.edit().putInt(FLOATING_COIN_FREQUENCY, frequency).apply();
    }

    public static final class Prefs {
        public final SharedPreferences sharedPreferences;

        public Prefs(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        /**
         * Returns defaultValue when the key is absent.
         */
        public String getString(String key, String defaultValue) {
            return sharedPreferences.getString(key, defaultValue);
        }
    }
}
