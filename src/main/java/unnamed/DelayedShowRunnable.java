/*
 * Delayed task that shows the slide-up guide dialog over a city weather fragment unless the
 * preference flag is already set. The dialog's close listener is a CityWeatherCloseListener bound
 * to the same fragment.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;

/**
 * 插屏广告关闭后延时显示"上滑查看更多"引导（只显示一次），关闭后接着显示天气功能引导
 */
public final class DelayedShowRunnable implements Runnable {
    public final CityWeatherFragment fragment;

    public DelayedShowRunnable(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = fragment.getActivity();
        // The delay may outlive the screen, and a detached fragment's child FragmentManager cannot
        // show a dialog.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        // This task only reads the flag and never sets it, so each run shows the dialog until the
        // flag is set.
        if (!activity.getSharedPreferences(WeatherPrefs.SP_NAME, 0).getBoolean(WeatherPrefs.KEY_SLIDE_UP_GUIDE, false)) {
            SlideUpGuideDialog dialog = new SlideUpGuideDialog();
            dialog.listener = new CityWeatherCloseListener(fragment);
            dialog.showDialog(fragment.getChildFragmentManager(), StringDecoder.decode(""));
        }
    }
}
