/*
 * Singleton task that logs an analytics event with a flag-chosen label and the stored daily date.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public static final ReportRunnable INSTANCE = new ReportRunnable();

    @Override
    public final void run() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(DailyState.dailyFlag ? "" : ""), DailyState.dailyDate);
    }

}
