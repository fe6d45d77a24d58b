/*
 * Click listener for a GreatWeatherFragment view. It calls navigateToTarget first and then reports
 * the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final GreatWeatherFragment fragment;

    public FragmentClickListener(GreatWeatherFragment greatWeatherFragment) {
        this.fragment = greatWeatherFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateToTarget();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
