/*
 * Click handler that shows the activity's time-selection dialog and then reports the click to
 * Sensors auto-tracking. The dialog is created on the first click and reused on later clicks.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.WeatherNoticeActivity;

public final class WeatherNoticeClickListener3 implements View.OnClickListener {
    public final WeatherNoticeActivity activity;

    @Override
    public final void onClick(View view) {
        WeatherNoticeActivity weatherNoticeActivity = this.activity;
        // The dialog is cached on the activity field amSwitchModel, so its flag and
        // WeatherNoticeCallback are fixed when it is first created.
        if (weatherNoticeActivity.amSwitchModel == null) {
            weatherNoticeActivity.amSwitchModel = new TimeSelectDialog(weatherNoticeActivity, true, new WeatherNoticeCallback(weatherNoticeActivity));
        }
        weatherNoticeActivity.amSwitchModel.show();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WeatherNoticeClickListener3(WeatherNoticeActivity weatherNoticeActivity) {
        this.activity = weatherNoticeActivity;
    }
}
