/*
 * When the slide-up guide closes, scrolls the fragment to the position from findTypeOnePosition.
 * It also shows WeatherGuideDialog unless the preference says that guide was already shown;
 * nothing happens while the adapter is null.
 */
package unnamed;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.adapter.CityWeatherAdapter;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;
import com.obraren.weather.dialogfragment.WeatherGuideDialog;

public final class CityWeatherCloseListener implements SlideUpGuideDialog.OnCloseListener {

  @Override
  public final void onClose() {
    CityWeatherFragment fragment = this.fragment;
    CityWeatherAdapter adapter = fragment.adapter;
    if (adapter != null) {
      fragment.scrollToPosition(adapter.findTypeOnePosition());

      // The preference defaults to false, so the guide appears until something stores true under
      // that key.
      if (!Boolean.valueOf(fragment.getActivity().getSharedPreferences(PreferenceKeys.PREFS_NAME, 0).getBoolean(PreferenceKeys.KEY_WEATHER_GUIDE_SHOWN, false))) {
        new WeatherGuideDialog().showDialog(fragment.getChildFragmentManager(), StringDecoder.decode(""));
      }
    }

  }

  public CityWeatherCloseListener(CityWeatherFragment fragment) {
    this.fragment = fragment;
  }

  public final CityWeatherFragment fragment;
}
