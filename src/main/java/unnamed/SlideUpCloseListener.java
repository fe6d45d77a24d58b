/*
 * When the slide-up guide dialog closes, scrolls the city weather list to the position the adapter
 * reports for its type-one item. Unless the stored preference flag says the weather guide was
 * already shown, it then opens that guide in the fragment's child fragment manager.
 */
package unnamed;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.adapter.CityWeatherAdapter;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;
import com.obraren.weather.dialogfragment.WeatherGuideDialog;

public final class SlideUpCloseListener implements SlideUpGuideDialog.OnCloseListener {
    public SlideUpCloseListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClose() {
        CityWeatherFragment fragment = this.fragment;
        CityWeatherAdapter cityWeatherAdapter = fragment.adapter;
        // If the adapter hasn't been created yet, closing does nothing at all.
        if (cityWeatherAdapter != null) {
            fragment.scrollToPosition(cityWeatherAdapter.findTypeOnePosition());
            if (!fragment.getActivity().getSharedPreferences(PreferenceKeys.PREFS_NAME, 0)
                    .getBoolean(PreferenceKeys.KEY_WEATHER_GUIDE_SHOWN, false)) {
                new WeatherGuideDialog()
                        .showDialog(fragment.getChildFragmentManager(), StringDecoder.decode(""));
            }
        }
    }

    public final CityWeatherFragment fragment;
}
