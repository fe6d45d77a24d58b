/*
 * Builds its whole view tree in the constructor. A white column holds the options' custom layout
 * above a row of NumberPicker wheels, and sits either in a Dialog or in a dimmed full-page
 * FrameLayout added to options.decorView. current is the single state: updateWheels writes it into
 * the wheels, and readWheels reads the wheels back into it. So each wheel change runs read, then
 * update, then reports the date to timeChangeListener. Lunar mode still keeps current as a solar
 * date and converts both ways through LunarCalendar, and confirmSelection hands current to
 * timeSelectListener.
 */
package com.obraren.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import unnamed.LunarCalendar;
import unnamed.TimePickerOptions;

/**
 * A date picker shown at the bottom of a page (or as a dialog): the options' top bar over one wheel for each
 * field that options.type turns on, in solar dates or in lunar dates with their leap months
 */
public class TimePickerView {

    public final TimePickerOptions options;

    // the date picked so far
    public final Calendar current;

    // the wheels show lunar dates
    public boolean lunar;

    // year, month, day, hour, minute, second; null where options.type hides one
    public final NumberPicker[] wheels = new NumberPicker[6];

    // the dimmed page cover that holds the picker
    public final FrameLayout rootView;
    public final LinearLayout contentView;
    public Dialog dialog;

    public TimePickerView(TimePickerOptions options) {
        this.options = options;
        Context context = options.context;
        // Cloned, so moving the wheels never changes the caller's Calendar.
        current = (Calendar) options.date.clone();

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // Clickable so taps on the picker are consumed here and don't reach the cover's dismiss
        // listener.
        contentView.setClickable(true);
        // Inflated with contentView as parent only for its layout params; customListener.initViews
        // receives it at the end of the constructor.
        View customView = LayoutInflater.from(context).inflate(options.layoutRes, contentView, false);
        contentView.addView(customView);

        LinearLayout wheelLayout = new LinearLayout(context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker.OnValueChangeListener wheelListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                updateWheels();
                // Called on every wheel move, after the wheels were redrawn from the clamped date,
                // so the listener sees the same date the wheels show.
                TimePickerView.this.options.timeChangeListener.accept(current.getTime());
            }
        };
        // Index i matches options.type[i], from 0 for year to 5 for second. A hidden field keeps
        // its value from current through wheelValue's fallback.
        for (int i = 0; i < wheels.length; i++) {
            if (options.type[i]) {
                NumberPicker wheel = new NumberPicker(context);
                // Blocks the wheel's inner text field, so a value can't be typed in with the
                // keyboard.
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                wheel.setOnValueChangedListener(wheelListener);
                // NumberPicker.setTextSize exists only from API 29; older systems keep the default
                // size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            options.contentTextSize, context.getResources().getDisplayMetrics()));
                }
                // Width 0 with weight 1 splits the row evenly among the shown wheels.
                wheelLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                wheels[i] = wheel;
            }
        }
        contentView.addView(wheelLayout);

        rootView = new FrameLayout(context);
        // In dialog mode rootView is created but stays empty, and show and dismiss go through the
        // dialog.
        if (options.dialogMode) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
        } else {
            // Black at alpha 0x66, about 40%, dims the page; a tap outside the picker dismisses
            // it.
            rootView.setBackgroundColor(0x66000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        options.customListener.initViews(customView);
        // Fills ranges and values once, so the first show already displays current.
        updateWheels();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            options.decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            options.decorView.removeView(rootView);
        }
    }

    /**
     * Hands the picked date to the options' select listener
     */
    public void confirmSelection() {
        options.timeSelectListener.onDateClick(current.getTime(), contentView);
    }

    /**
     * true: the wheels show lunar dates, false: solar dates
     */
    public void setEnabled(boolean lunar) {
        this.lunar = lunar;
        updateWheels();
    }

    /**
     * Sets the wheels' ranges and values from the date picked
     */
    public final void updateWheels() {
        // Only the years of startDate and endDate bound the year wheel; finer limits come from the
        // clamp at the end of readWheels.
        int startYear = options.startDate.get(Calendar.YEAR);
        int endYear = options.endDate.get(Calendar.YEAR);
        if (lunar) {
            LunarCalendar date = new LunarCalendar(current.getTime());
            // 0 for a year without a leap month, else the number of the month that repeats.
            int leapMonth = LunarCalendar.leapMonth(date.lunarYear);
            // A year with a leap month gets 13 entries, the leap one right after its ordinary
            // month. For example, leapMonth 4 gives indexes 0–3 for months 1–4, index 4 for leap
            // 4, and 5–12 for months 5–12.
            String[] monthNames = new String[leapMonth == 0 ? 12 : 13];
            for (int i = 0; i < monthNames.length; i++) {
                monthNames[i] = LunarCalendar.monthName(monthOfIndex(leapMonth, i), leapMonth != 0 && i == leapMonth);
            }
            // Inverse of monthOfIndex. With leapMonth 4, leap month 4 sits at index 4, month 6 at
            // index 6, and month 3 at index 2.
            int monthIndex = date.leap || (leapMonth != 0 && date.lunarMonth > leapMonth) ? date.lunarMonth : date.lunarMonth - 1;
            // The day count depends on the month, so the day names are rebuilt on every update.
            int days = date.leap ? LunarCalendar.leapDays(date.lunarYear) : LunarCalendar.monthDays(date.lunarYear, date.lunarMonth);
            String[] dayNames = new String[days];
            for (int i = 0; i < days; i++) {
                dayNames[i] = LunarCalendar.dayName(i + 1);
            }
            // The year wheel shows the lunar year number, but its bounds are the solar start and
            // end years.
            setWheel(0, startYear, endYear, date.lunarYear, null);
            setWheel(1, 0, monthNames.length - 1, monthIndex, monthNames);
            setWheel(2, 1, days, date.lunarDay, dayNames);
        } else {
            setWheel(0, startYear, endYear, current.get(Calendar.YEAR), null);
            // Calendar.MONTH counts from 0, while the wheel shows 1–12.
            setWheel(1, 1, 12, current.get(Calendar.MONTH) + 1, null);
            // getActualMaximum gives 28 to 31 for the month in current, so the day range shrinks
            // and grows with the month.
            setWheel(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH), null);
        }
        setWheel(3, 0, 23, current.get(Calendar.HOUR_OF_DAY), null);
        setWheel(4, 0, 59, current.get(Calendar.MINUTE), null);
        setWheel(5, 0, 59, current.get(Calendar.SECOND), null);
    }

    /**
     * Takes the date picked from the wheels, kept between the first and the last date offered
     */
    public final void readWheels() {
        if (lunar) {
            LunarCalendar date = new LunarCalendar(current.getTime());
            int oldLeapMonth = LunarCalendar.leapMonth(date.lunarYear);
            // Each value falls back to the lunar date of current when its wheel is hidden.
            int year = wheelValue(0, date.lunarYear);
            int month = date.lunarMonth;
            boolean leap = date.leap;
            if (wheels[1] != null) {
                int index = wheels[1].getValue();
                // The index is read against the old year's leap month, because the month wheel was
                // built for that year.
                month = monthOfIndex(oldLeapMonth, index);
                leap = oldLeapMonth != 0 && index == oldLeapMonth;
            }
            // a year without this leap month takes the month itself
            if (leap && LunarCalendar.leapMonth(year) != month) {
                // For example, leap 4 picked and the year changed to one whose leap month is 6, or
                // none, gives ordinary month 4.
                leap = false;
            }
            int days = leap ? LunarCalendar.leapDays(year) : LunarCalendar.monthDays(year, month);
            // Clamps the day when the new month is shorter, e.g. day 30 into a 29-day month gives
            // 29.
            int day = Math.min(wheelValue(2, date.lunarDay), days);
            Calendar solar = Calendar.getInstance();
            solar.setTime(LunarCalendar.toSolar(year, month, day, leap));
            // Only the date is taken from the conversion; the time fields come from their wheels
            // below.
            current.set(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DAY_OF_MONTH));
        } else {
            int year = wheelValue(0, current.get(Calendar.YEAR));
            int month = wheelValue(1, current.get(Calendar.MONTH) + 1) - 1;
            int day = wheelValue(2, current.get(Calendar.DAY_OF_MONTH));
            // Setting day 1 first stops lenient rollover: January 31 moved to February would
            // otherwise land in March. The day is then cut to the month's length, e.g. 31 becomes
            // 28 or 29.
            current.set(year, month, 1);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        current.set(Calendar.HOUR_OF_DAY, wheelValue(3, current.get(Calendar.HOUR_OF_DAY)));
        current.set(Calendar.MINUTE, wheelValue(4, current.get(Calendar.MINUTE)));
        current.set(Calendar.SECOND, wheelValue(5, current.get(Calendar.SECOND)));
        // Clamps to the offered range: a date before startDate becomes startDate and one after
        // endDate becomes endDate, and updateWheels then shows the clamped value.
        if (current.before(options.startDate)) {
            current.setTime(options.startDate.getTime());
        } else if (current.after(options.endDate)) {
            current.setTime(options.endDate.getTime());
        }
    }

    // the lunar month at a place of the month wheel; the leap month stands after its month
    public static int monthOfIndex(int leapMonth, int index) {
        return leapMonth != 0 && index >= leapMonth ? index : index + 1;
    }

    public final int wheelValue(int wheel, int fallback) {
        return wheels[wheel] != null ? wheels[wheel].getValue() : fallback;
    }

    public final void setWheel(int wheel, int min, int max, int value, String[] names) {
        NumberPicker picker = wheels[wheel];
        if (picker == null) {
            return;
        }
        // Names are cleared before the range changes, so an old names array is never applied to a
        // range of another size.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        // The value is clamped into the range, e.g. day 31 kept from a longer month shows as 30
        // when max is 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // With options.cyclic the wheel wraps from max back to min.
        picker.setWrapSelectorWheel(options.cyclic);
    }
}
