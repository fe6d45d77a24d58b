package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.calendar.CalendarFragment;
import com.obraren.weather.model.bean.CalendarBean;

public class CalendarBeanObserver implements Observer {
    public final CalendarFragment fragment;

    public CalendarBeanObserver(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        CalendarFragment fragment = this.fragment;
        CalendarBean it = (CalendarBean)data;
        fragment.titleText.setText(new StringBuilder().append(it.getYear()).append(StringDecoder.decode("1IiG")).append(it.getMonth()).append(StringDecoder.decode("1626")).toString());
        fragment.lunarDateText.setText(new StringBuilder().append(it.getLunarMonth()).append(it.getLunarDay()).toString());
        fragment.weekOfYearText.setText(new StringBuilder().append(StringDecoder.decode("1p2e")).append(it.getWeekOfYear()).append(StringDecoder.decode("1KCa")).toString());
        fragment.weekDayText.setText(it.getDayWeek());
        fragment.lunarYearText.setText(it.getLunarYear());
        fragment.lunarMonthText.setText(it.getMonthInGanZhi());
        fragment.lunarDayText.setText(it.getDayInGanZhi());
    }
}
