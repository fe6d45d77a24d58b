/*
 * When run, records an analytics event and then starts the ad manager's task with the given
 * activity's Application.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;

public class LaunchRunnable implements Runnable {
    public final AbstractStartActivity activity;


    public LaunchRunnable(AbstractStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AppHelper.adManager.startTask(activity.getApplication());
    }
}
