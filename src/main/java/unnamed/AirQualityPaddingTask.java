/*
 * Adds the status bar height to the air-quality fragment's back layout height, records a tracking
 * call and applies the changed params.
 */
package unnamed;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.AirQualityFragment;

/**
 * 将状态栏高度加到布局高度上的 task
 */
public class AirQualityPaddingTask implements Runnable {

    public final AirQualityFragment fragment;

    public AirQualityPaddingTask(AirQualityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = fragment.backLayout.getLayoutParams();
        // Increases rather than sets the height, so each run of the task adds the status bar
        // height again.
        layoutParams.height += statusHeight;
        StatsTracker.track();
        fragment.backLayout.setLayoutParams(layoutParams);
    }
}
