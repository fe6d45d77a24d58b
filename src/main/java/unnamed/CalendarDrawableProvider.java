/*
 * Supplies the drawable for a calendar day by ignoring the date, weekday and status arguments and
 * returning whatever calendar.O00O000O.oo00O0O0 holds at the time of the call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public final class CalendarDrawableProvider implements DateDrawableProvider {
    public final BaseCalendar calendar;

    public CalendarDrawableProvider(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final Drawable getDrawable(final LocalDate localDate, final int dayOfWeek, final int status) {
        return this.calendar.O00O000O.oo00O0O0;
    }
}
