/*
 * Casts each emitted value to CalendarBean and copies its fields into seven text views on the
 * activity. The title gets the year and month, each followed by a fixed string. The week-of-year
 * view gets the number framed by a fixed prefix and suffix. The other views take the bean's
 * strings as they are.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.calendar.LiveCalendarActivity;
import com.obraren.weather.model.bean.CalendarBean;

/**
 * Shows the selected day's dates (solar, lunar, stems and branches) on the calendar activity
 */
public class CalendarDataObserver implements Observer {
    public final LiveCalendarActivity activity;

    public CalendarDataObserver(LiveCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        LiveCalendarActivity activity = this.activity;
        // A value of another type throws ClassCastException here; a null value passes the cast but
        // fails at the first getter.
        CalendarBean it = (CalendarBean) data;
        activity.titleText.setText(new StringBuilder().append(it.getYear()).append(StringDecoder.decode("1IiG")).append(it.getMonth()).append(StringDecoder.decode("1626")).toString());
        // The lunar month and day are joined with no separator.
        activity.lunarDateText.setText(new StringBuilder().append(it.getLunarMonth()).append(it.getLunarDay()).toString());
        activity.weekOfYearText.setText(new StringBuilder().append(StringDecoder.decode("1p2e")).append(it.getWeekOfYear()).append(StringDecoder.decode("1KCa")).toString());
        activity.weekDayText.setText(it.getDayWeek());
        activity.lunarYearText.setText(it.getLunarYear());
        activity.lunarMonthText.setText(it.getMonthInGanZhi());
        activity.lunarDayText.setText(it.getDayInGanZhi());
    }
}
