/*
 * Time-picker callback for the weather notice screen. It joins the first two picked values with a
 * separator into a time string and shows it. The time is stored and submitted only when one was
 * already set.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.weather.setting.WeatherNoticeActivity;

/**
 * 天气预报通知
 */
public class WeatherNoticeCallback implements TimeSelectDialog.TimeSelectListener {
    public final WeatherNoticeActivity activity;

    public WeatherNoticeCallback(WeatherNoticeActivity weatherNoticeActivity) {
        this.activity = weatherNoticeActivity;
    }

    @Override
    public void onSelected(String[] values) {
        StringBuilder builder = new StringBuilder();
        // values must hold at least two entries, because indexes 0 and 1 are read without a check.
        AdLogFormatter.appendText(builder, values[0], "Cw==");
        String time = builder.append(values[1]).toString();
        this.activity.pmChangeTimeView.setText(time);
        if (!TextUtils.isEmpty(this.activity.pmTime)) {
            WeatherNoticeActivity weatherNoticeActivity = this.activity;
            weatherNoticeActivity.pmTime = time;
            weatherNoticeActivity.submitSettings();
        }
    }
}
