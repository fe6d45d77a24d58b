/*
 * Runnable that increases the fragment's back bar height by the status-bar height.
 */
package unnamed;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.WeatherFragment;

/**
 * 资讯返回栏加上状态栏高度
 */
public class BackLayoutPostTask implements Runnable {

    public final WeatherFragment fragment;

    public BackLayoutPostTask(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = fragment.backLayout.getLayoutParams();
        // Adds to the current height rather than setting it, so each run adds again: 120 px plus a
        // 60 px status bar gives 180, and a second run gives 240.
        layoutParams.height += statusHeight;
        fragment.backLayout.setLayoutParams(layoutParams);
    }
}
