/*
 * Click handler that opens the weather loading dialog on the given fragment and then reports the
 * click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class AvatarClickListener implements View.OnClickListener {
    public final GreatWeatherFragment fragment;

    public AvatarClickListener(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showWeatherLoadingDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
