package unnamed;

import com.obraren.calendar.CalendarFragment;

import java.util.Date;

/**
 * The date picker of the calendar page turned: dates after the limit show no ads
 */
public class DateChangeListener implements DateCallback {
    public final CalendarFragment fragment;

    public DateChangeListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Date data) {
        fragment.adEnabled = data.getTime() <= Long.parseLong(StringDecoder.decode(""));
    }
}
