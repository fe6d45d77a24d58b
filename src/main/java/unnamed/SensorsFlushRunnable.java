/*
 * A shared, stateless Runnable that flushes queued Sensors analytics events when run; INSTANCE is
 * the single instance created.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class SensorsFlushRunnable implements Runnable {
    public static final SensorsFlushRunnable INSTANCE;

    @Override
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
    }

    static {
        INSTANCE = new SensorsFlushRunnable();
    }
}
