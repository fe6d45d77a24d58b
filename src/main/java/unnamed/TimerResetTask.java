/*
 * Runnable that toggles an AppUsageTracker's timing. If tracking is on, it turns it off and zeroes
 * the start time; otherwise it records the current wall-clock time as the start. In both cases the
 * session duration is reset to 0.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

public final class TimerResetTask implements Runnable {
    public final AppUsageTracker tracker;
    public TimerResetTask(AppUsageTracker appUsageTracker) {
        this.tracker = appUsageTracker;
    }

    @Override
    public final void run() {
        AppUsageTracker appUsageTracker = this.tracker;
        LogUtils.logi(AppUsageTracker.TAG, StringDecoder.decode(""));
        if (appUsageTracker.tracking) {
            appUsageTracker.tracking = false;
            appUsageTracker.startTime = 0;
        } else {
            appUsageTracker.startTime = System.currentTimeMillis();
        }
        appUsageTracker.sessionDuration = 0;
    }
}
