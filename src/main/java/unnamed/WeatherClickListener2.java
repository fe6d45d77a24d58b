/*
 * Click handler that asks a GreatWeatherFragment to navigate to its target and then reports the
 * click to the analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class WeatherClickListener2 implements View.OnClickListener {
    public final GreatWeatherFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.navigateToTarget();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public WeatherClickListener2(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }
}
