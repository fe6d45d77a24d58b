/*
 * Shared task that, when run, asks the analytics SDK's shared instance to flush its pending
 * events.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushRunnable implements Runnable {
    public static final FlushRunnable INSTANCE = new FlushRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
