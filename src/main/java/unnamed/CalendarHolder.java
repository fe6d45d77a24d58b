package unnamed;

import com.necer.calendar.NCalendar;

public final class CalendarHolder implements CalendarCallback2 {
    public final NCalendar calendar;

    public CalendarHolder(NCalendar calendar) {
        this.calendar = calendar;
    }
}
