/*
 * Time-picker callback for the weather notice screen. It shows the chosen time and, only when
 * amTime is already set, stores it and submits the settings.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.weather.setting.WeatherNoticeActivity;

/**
 * 通知文本回调
 */
public class NoticeTextCallback implements TimeSelectDialog.TimeSelectListener {
    public final WeatherNoticeActivity activity;

    public NoticeTextCallback(WeatherNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String[] strings) {
        StringBuilder builder = new StringBuilder();
        // strings must have at least two elements. The text is strings[0], then the appendParts
        // constant, then strings[1].
        StringBuilderHelper.appendParts(builder, strings[0], "Cw==");
        String content = builder.append(strings[1]).toString();
        activity.amChangeTimeView.setText(content);
        // The view is always updated, but amTime and the settings change only when amTime is
        // already non-empty.
        if (!TextUtils.isEmpty(activity.amTime)) {
            activity.amTime = content;
            activity.submitSettings();
        }
    }
}
