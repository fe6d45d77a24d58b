/*
 * Click listener that asks a GreatWeatherFragment to show its weather loading dialog and then
 * passes the clicked view to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class WeatherFragmentClickListener2 implements View.OnClickListener {
    public final GreatWeatherFragment fragment;

    public WeatherFragmentClickListener2(GreatWeatherFragment greatWeatherFragment) {
        this.fragment = greatWeatherFragment;
    }

    @Override
    public final void onClick(View view) {
        final GreatWeatherFragment fragment = this.fragment;
        fragment.showWeatherLoadingDialog();
        // Tracking runs after the dialog call, so it is reached only if showWeatherLoadingDialog
        // returns normally.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
