/*
 * Handles a click in GreatWeatherFragment by recording a stats event with the fragment's context,
 * sending an event through EventTracker2 and reporting the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class GreatWeatherClickListener2 implements View.OnClickListener {
    public final GreatWeatherFragment fragment;

    public GreatWeatherClickListener2(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GreatWeatherFragment greatWeatherFragment = this.fragment;
        // getContext returns null once the fragment is detached, and that null is passed on as it
        // is.
        StatsTracker.track(StringDecoder.decode(""), greatWeatherFragment.getContext());
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
