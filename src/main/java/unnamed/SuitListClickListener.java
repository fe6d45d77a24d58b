/*
 * Click handler that looks up the reminder at the holder's current page index. If there is one, it
 * shows a WarningTipsDialog built from its text, status, weather text and type, passing the dialog
 * to the holder's setTickTimer first. The click is reported to Sensors Data whether or not a
 * dialog appears.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.holder.TwodayWeatherHolder;
import com.obraren.weather.model.bean.PageConfigBean;

import java.util.List;

/**
 * 天气提醒条点击：弹出当前这条提醒的详情
 */
public final class SuitListClickListener implements View.OnClickListener {
    public final TwodayWeatherHolder holder;

    public SuitListClickListener(TwodayWeatherHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        List<PageConfigBean.WeatherPageDTO.ReminderResponse> reminders = holder.getReminders();
        int index = holder.getPageIndex();
        // With 2 reminders, index 2 or a null entry skips the dialog.
        if (reminders != null && index < reminders.size() && reminders.get(index) != null) {
            PageConfigBean.WeatherPageDTO.ReminderResponse reminder = reminders.get(index);
            WarningTipsDialog dialog = new WarningTipsDialog(view.getContext(), reminder.reminderText,
                    reminder.status, reminder.weatherText, reminder.type);
            holder.setTickTimer(dialog);
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
