/*
 * Confirm handler for the default-city dialog. If the dialog's checkbox is not selected, it only
 * reports the click and the dialog stays open. Otherwise, when a listener is set, it reads the
 * typed city name and the dialog position. If the fragment's static city list has an entry at the
 * selected index, it stores a value built from the name and position under a key derived from that
 * city's code, then refreshes the fragment's weather header. The dialog is dismissed in that
 * branch whether or not anything was stored.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.List;
import java.util.Objects;
import com.xm.ark.support.functions.widget.Logger;

public final class GreatWeatherClickListener implements View.OnClickListener {

    public final DefaultCityDialog owner;

    public GreatWeatherClickListener(DefaultCityDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.checkBox.isSelected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            DefaultCityDialog.Listener listener = owner.listener;
            if (listener != null) {
                String cityName = owner.cityNameText.getText().toString();
                int position = owner.position;
                // The cast assumes the listener is a WeatherFragmentListener; any other
                // implementation throws ClassCastException here.
                GreatWeatherFragment fragment = ((WeatherFragmentListener) listener).fragment;
                Objects.requireNonNull(fragment);
                List<CityInfoBean> cityList = GreatWeatherFragment.cityInfoList;
                // Guards the static index against a null list or one that is too short; an index
                // equal to the size would otherwise throw.
                if (cityList != null && cityList.size() > GreatWeatherFragment.selectedCityIndex) {
                    Logger.log(GreatWeatherFragment.logTag, StringDecoder.decode("") + GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getNamecn() + StringDecoder.decode("") + GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getCitycode());
                    String citycode = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getCitycode();
                    // The key comes from the selected city's code, and the value joins the typed
                    // name and the position with a separator.
                    KeyValueStore.INSTANCE.encode(AdLogFormatter.buildKey("", new StringBuilder(), citycode), AdLogFormatter.toBuilder(cityName).append(StringDecoder.decode("")).append(position).toString());
                    fragment.updateWeatherHeader();
                }
            }
            owner.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
