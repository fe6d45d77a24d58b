/*
 * Runnable that may open the slide-up guide dialog on a CityWeatherFragment. It acts only when
 * several conditions hold: the fragment's activity exists and is neither destroyed nor finishing,
 * the fragment's skipGuide flag is false, and the guide flag in the WeatherPrefs shared
 * preferences is not yet true. The dialog gets a CityWeatherCloseListener bound to the same
 * fragment.
 */
package unnamed;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;

public final class GuideDialogRunnable implements Runnable {
    public final CityWeatherFragment fragment;

    @Override
    public final void run() {
        CityWeatherFragment fragment = this.fragment;
        // show the slide-up guide only once, while the host activity is alive
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()
                && !fragment.getActivity().isFinishing() && !fragment.skipGuide
                && !Boolean.valueOf(fragment.getActivity().getSharedPreferences(WeatherPrefs.SP_NAME, 0)
                .getBoolean(WeatherPrefs.KEY_SLIDE_UP_GUIDE, false))) {
            SlideUpGuideDialog dialog = new SlideUpGuideDialog();
            dialog.listener = new CityWeatherCloseListener(fragment);
            dialog.showDialog(fragment.getChildFragmentManager(), StringDecoder.o0O0o0oO(""));
        }
    }

    public GuideDialogRunnable(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }
}
