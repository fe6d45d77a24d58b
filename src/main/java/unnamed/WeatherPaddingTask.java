/*
 * Adds the status bar height to the weather fragment's title layout height.
 */
package unnamed;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.WeatherFragment;

/**
 * 用于调整 WeatherFragment 标题的高度
 */
public class WeatherPaddingTask implements Runnable {

    public final WeatherFragment fragment;

    public WeatherPaddingTask(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = fragment.titleLayout.getLayoutParams();
        // The height is increased rather than set, so each run adds the status bar height again;
        // setLayoutParams then applies the change.
        layoutParams.height += statusHeight;
        fragment.titleLayout.setLayoutParams(layoutParams);
    }
}
