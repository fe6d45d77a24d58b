/*
 * Shared click listener for the rain reminder, with no state of its own: it records one tracking
 * event with three fixed arguments, then reports the click to the analytics helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.holder.WeatherRainReminderHolder;

public final class RainReminderClickListener implements View.OnClickListener {
    public static final RainReminderClickListener INSTANCE = new RainReminderClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultType = WeatherRainReminderHolder.DEFAULT_TYPE;
        EventTracker2.track(StringFog.decode(""), StringFog.decode(""), StringFog.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
