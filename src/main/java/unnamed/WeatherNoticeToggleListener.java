/*
 * Click listener that switches the activity's pmTime between the time view's text and empty. It
 * then submits the settings and reports the click to tracking.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.WeatherNoticeActivity;

public final class WeatherNoticeToggleListener implements View.OnClickListener {
    public final WeatherNoticeActivity activity;

    public WeatherNoticeToggleListener(WeatherNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 为空时取输入框内容，否则清空
        if (TextUtils.isEmpty(activity.pmTime)) {
            // A null or empty pmTime takes the current text of pmChangeTimeView.
            activity.pmTime = activity.pmChangeTimeView.getText().toString();
        } else {
            // Any value already set is cleared, so successive clicks alternate between the view's
            // text and empty.
            activity.pmTime = "";
        }
        // Settings are submitted after either branch, so every click saves the new state.
        activity.submitSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
