/*
 * When run, makes the activity's back layout taller by the status bar height, updates stats, and
 * reapplies the layout params.
 */
package unnamed;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.AirQualityActivity;

public class StatusBarPaddingTask implements Runnable {

    public final AirQualityActivity activity;

    public StatusBarPaddingTask(AirQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int statusBarHeight = BarUtils.getStatusBarHeight();

        ViewGroup.LayoutParams layoutParams = activity.backLayout.getLayoutParams();
        // The height is added to the current value, so each run makes the layout taller again.
        layoutParams.height += statusBarHeight;
        StatsTracker.update();
        // The params must be set again so that the changed height takes effect in layout.
        activity.backLayout.setLayoutParams(layoutParams);
    }
}
