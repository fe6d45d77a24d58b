/*
 * Counts app usage sessions per calendar day and persists that count in shared preferences. The
 * constructor loads the saved count and day, and drops the count when it belongs to another day.
 * At the end of a session, SessionEndRunnable measures the time since startTime, updates and saves
 * the count, and hands both values to a background reporting task. It then posts endTask to the UI
 * thread. All methods share the mutable fields dailyCount, lastDay, startTime and sessionDuration.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Calendar;

public class AppUsageTracker {
    public final String tag;
    public SharePrefenceUtils prefs;
    public int dailyCount;
    public int lastDay;
    public long startTime;
    public long sessionDuration;
    public boolean tracking;
    public CountdownTimer reporter;

    public static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // Keywords matched against input strings
    public static final String[] excludedKeywords = {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };

    /**
     * Inner class, so it reads and writes the enclosing tracker's fields directly, without a
     * separate copy.
     */
    public class SessionEndRunnable implements Runnable {
        @Override
        public void run() {
            // Measured from startTime. While startTime is still 0 from the constructor, this gives
            // the whole epoch time in milliseconds.
            sessionDuration = elapsedMillis();
            // Passing false leaves the count alone on the same day. Only a day change resets it,
            // to 1.
            incrementDailyCount(false);
            saveState();

            CommonCachedExecutors.runInThread(
                new TrackEventTask(sessionDuration, dailyCount));

            // endTask is posted only after the state is saved and the report task is queued.
            ThreadUtils.runInUIThread(endTask);
        }
    }

    public final Runnable endTask;

    public AppUsageTracker(String tag) {
        this.tag = tag;
        this.endTask = new TimerResetTask(this);
        this.startTime = 0L;
        this.sessionDuration = 0L;
        this.tracking = false;

        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        lastDay = prefs.getInt(StringDecoder.decode(""));

        // The stored count only applies to the day it was saved on
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Compares day-of-year only. For example, a count saved on day 40 and read on day 41 is
        // reset to 0 in memory; the new value is stored only when saveState runs.
        if (lastDay != today) {
            dailyCount = 0;
            lastDay = today;
        }
    }

    public final long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * When lastDay is still today, forwardFlag decides whether to add one. When the day has
     * changed, the count becomes 1 no matter what the flag is.
     */
    public final void incrementDailyCount(boolean forwardFlag) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == today) {
            if (forwardFlag) {
                dailyCount += 1;
            }
        } else {
            dailyCount = 1;
            lastDay = today;
        }
    }

    /**
     * Returns on the first keyword that occurs anywhere in input as a substring. A null input
     * throws NullPointerException.
     */
    public final boolean containsExcludedKeyword(String input) {
        for (String keyword : excludedKeywords) {
            if (input.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes both values together, so the count and its day stay paired the next time the
     * constructor reads them.
     */
    public final void saveState() {
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), lastDay);
    }
}
