/*
 * Opens a date picker when clicked, allowing years 1901 through 2099 and starting at the current
 * time. Only the first three of the picker's six columns are enabled. The click fills a
 * TimePickerOptions with selection, change and custom-layout callbacks that each hold the
 * activity. It then stores the resulting TimePickerView on the activity and shows it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.calendar.LiveCalendarActivity;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.weather.R;

import java.util.Calendar;
import java.util.Objects;

public final class CalendarPickerClickListener implements View.OnClickListener {
    public final LiveCalendarActivity activity;

    @Override
    public final void onClick(View v) {
        LiveCalendarActivity activity = this.activity;
        // A listener built with a null activity fails here, before any picker is created.
        Objects.requireNonNull(activity);
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 below is December.
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        CalendarCallback selectListener = new CalendarCallback(activity);
        TimePickerOptions options = new TimePickerOptions(2);
        options.context = activity;
        options.timeSelectListener = selectListener;
        options.timeChangeListener = new CalendarDateListener(activity);
        options.date = selectedDate;
        options.startDate = startDate;
        options.endDate = endDate;
        int layoutRes = R.layout.layout_timepick;
        CalendarPickerBinder binder = new CalendarPickerBinder(activity);
        options.layoutRes = layoutRes;
        options.customListener = binder;
        // The picker is handed the activity's content view, which goes with dialogMode being false
        // below.
        options.decorView = (ViewGroup) activity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
        options.lineSpacingMultiplier = 1.8F;
        options.dividerColor = Color.parseColor(StringDecoder.decode(""));
        options.cyclic = false;
        options.contentTextSize = 20;
        options.type = new boolean[]{true, true, true, false, false, false};
        options.dialogMode = false;
        // Overwrites any picker previously stored on the activity, so the activity only keeps the
        // newest one.
        activity.timePickerView = new TimePickerView(options);
        activity.timePickerView.show();
        // Reports the click to Sensors analytics after the picker is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public CalendarPickerClickListener(LiveCalendarActivity activity) {
        this.activity = activity;
    }
}
