/*
 * Click handler that creates the activity's TimeSelectDialog on first click and stores it on the
 * activity for reuse. It then shows the dialog and reports the click to the analytics auto-track
 * helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.WeatherNoticeActivity;

public final class WeatherNoticeClickListener implements View.OnClickListener {
    public final WeatherNoticeActivity activity;

    public WeatherNoticeClickListener(WeatherNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WeatherNoticeActivity activity = this.activity;

        final TimeSelectDialog pmSwitchModel = activity.pmSwitchModel;
        // The dialog is built once, with false and a NoticeTextCallback, so later clicks reuse
        // that instance and those arguments.
        if (pmSwitchModel == null) {
            activity.pmSwitchModel = new TimeSelectDialog(activity, false, new NoticeTextCallback(activity));
        }
        activity.pmSwitchModel.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
