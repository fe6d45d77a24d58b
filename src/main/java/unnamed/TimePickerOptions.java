package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * What a TimePickerView shows and whom it tells
 */
public class TimePickerOptions {

    // the kind of picker built (2: a date/time picker)
    public final int pickerType;

    public Context context;

    // hears the date confirmed
    public DateClickListener timeSelectListener;

    // hears every turn of a wheel
    public DateCallback timeChangeListener;

    // the date shown first, and the first and last dates offered
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    // the picker's top bar, bound by customListener
    public int layoutRes;
    public ViewInitializer customListener;

    // the page the picker is shown over, unless it shows as a dialog
    public ViewGroup decorView;
    public boolean dialogMode;

    public float lineSpacingMultiplier;
    public int dividerColor;
    public boolean cyclic;
    public int contentTextSize;

    // which wheels show: year, month, day, hour, minute, second
    public boolean[] type;

    public TimePickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
