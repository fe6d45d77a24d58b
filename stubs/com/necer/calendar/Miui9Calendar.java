// Stand-in for com.necer.calendar.Miui9Calendar of NCalendar (com.necer.ncalendar:ncalendar, not served).
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui9Calendar extends NCalendar {

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
