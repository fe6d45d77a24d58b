/*
 * Shared runnable that marks today as checked and saves the current day of the year under the
 * last-check key.
 */
package unnamed;

import java.util.Calendar;

public final class DailyRefreshTask implements Runnable {
    public static final DailyRefreshTask INSTANCE = new DailyRefreshTask();

    @Override
    public final void run() {
        DailyState.checkedToday = true;
        // Field 6 is Calendar.DAY_OF_YEAR, a value from 1 to 366.
        PrefsHelper.putInt(DailyState.KEY_LAST_CHECK_DAY, Calendar.getInstance().get(6));
    }
}
