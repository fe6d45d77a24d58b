/*
 * Click handler that opens a date picker on a calendar fragment and stores it in the fragment's
 * timePicker field.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.calendar.CalendarFragment;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.weather.R;

import java.util.Calendar;
import java.util.Objects;

public final class TimePickerOnClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    @Override
    public final void onClick(View view) {
        CalendarFragment fragment = this.fragment;
        // Fails fast with a NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(fragment);
        // The picker opens at the current moment. Calendar.set(year, month, day) changes only the
        // date fields, so start and end keep the current time of day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Months are zero-based: 0 is January and 11 is December, so the range is 1 January 1901
        // to 31 December 2099.
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        FragmentActivity activity = fragment.getActivity();
        // Selection and scroll-change events go to separate listeners, each tied to the same
        // fragment.
        CalendarDateListenerImpl selectListener = new CalendarDateListenerImpl(fragment);
        TimePickerOptions options = new TimePickerOptions(2);
        options.context = activity;
        options.timeSelectListener = selectListener;
        options.timeChangeListener = new DateChangeListener(fragment);
        options.date = selectedDate;
        options.startDate = startDate;
        options.endDate = endDate;
        int layoutRes = R.layout.layout_timepick;
        // The custom layout listener receives the inflated picker layout, so the fragment can set
        // up its views.
        PickerLayoutListener layoutListener = new PickerLayoutListener(fragment);
        options.layoutRes = layoutRes;
        options.customListener = layoutListener;
        // The picker is attached to the activity's content container, so it needs the fragment to
        // be attached to an activity.
        options.decorView = (ViewGroup) fragment.getActivity().getWindow().getDecorView()
                .findViewById(android.R.id.content);
        options.lineSpacingMultiplier = 1.8F;
        options.dividerColor = Color.parseColor(StringDecoder.decode(""));
        options.cyclic = false;
        options.contentTextSize = 20;
        // 依次为年、月、日、时、分、秒是否显示
        options.type = new boolean[]{true, true, true, false, false, false};
        options.dialogMode = false;
        (fragment.timePicker = new TimePickerView(options)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public TimePickerOnClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }
}
