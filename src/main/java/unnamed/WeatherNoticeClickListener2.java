/*
 * Toggles activity.amTime on each click, then saves the settings and records the click for
 * analytics.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.WeatherNoticeActivity;

public final class WeatherNoticeClickListener2 implements View.OnClickListener {

    public final WeatherNoticeActivity activity;
    public WeatherNoticeClickListener2(WeatherNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty amTime is filled from the text shown in amChangeTimeView, and a set one is
        // cleared to an empty string, so each click flips between the two before submitSettings
        // saves the result.
        if (TextUtils.isEmpty(activity.amTime)) {
            activity.amTime = activity.amChangeTimeView.getText().toString();
        } else {
            activity.amTime = "";
        }
        activity.submitSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
