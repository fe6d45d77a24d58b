/*
 * Handles a click in the city search screen: it raises the soft keyboard for the activity's search
 * field and records the click with two analytics calls.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.citymanager.CitySearchActivity;

public final class CitySearchClickListener implements View.OnClickListener {

    public final CitySearchActivity activity;

    public CitySearchClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.showSoftInput(activity.searchEdit);
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // The auto-track helper receives the clicked view itself, after the custom event is
        // logged.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
