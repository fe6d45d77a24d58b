/*
 * Opens CalendarDetailActivity the way the app does. ARouter resolves the route, Robolectric
 * captures the started intent instead of launching it, and that intent builds and sets up the
 * activity. periods() drains the main looper first, so anything the activity posted has run before
 * the adapter's items are read. The tests compare the stem-and-branch names of the periods.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringDecoder;

/**
 * The almanac of a day: CalendarDetailActivity, opened through its route with the picked day, lists the day's
 * twelve two-hour periods with their stems and branches; the arrows step a day back or on, the action button goes
 * back to today and the period of the present hour stands out.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDetailActivityTest {

    private static Date noonOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() also zeroes the seconds and milliseconds, so the date is exactly noon in the
        // default zone; the month is given 1-based and shifted to Calendar's 0-based month.
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTime();
    }

    private static CalendarDetailActivity open(Date day) {
        Application app = ApplicationProvider.getApplicationContext();
        // The day goes in as a Serializable extra; navigating with the application context records
        // the start instead of showing it.
        ARouter.getInstance().build("/calendar/CalendarDetailActivity")
                .withSerializable(StringDecoder.decode(""), day).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the views and the list exist.
        return Robolectric.buildActivity(CalendarDetailActivity.class, started).setup().get();
    }

    private static List<String> periods(CalendarDetailActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_shichen);
        // Reads the adapter's own item list rather than the rows' views.
        return ((TimeLuckAdapter) list.getAdapter()).items;
    }

    @Test
    public void aPickedDayListsItsTwelvePeriodsAndTheArrowsStepByADay() {
        CalendarDetailActivity activity = open(noonOf(2000, 1, 1));
        // For 1 January 2000 the first period is 壬子, and each later one moves both stem and branch
        // on by one.
        assertEquals(Arrays.asList("壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳",
                "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"), periods(activity));
        RecyclerView list = activity.findViewById(R.id.rv_shichen);
        // Measuring and laying out at 1080 by 200 makes the RecyclerView create view holders, so
        // the first row's text can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 200);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_timeluck);
        assertEquals("壬子", first.getText().toString());

        activity.findViewById(R.id.iv_arrow_right).performClick();
        // A day's twelve periods move the stem twelve places, which is two of ten, so the next day
        // starts 甲子 instead of 壬子.
        assertEquals("甲子", periods(activity).get(0));
        activity.findViewById(R.id.iv_arrow_left).performClick();
        activity.findViewById(R.id.iv_arrow_left).performClick();
        // One step on and two back give the day before the start; its stem is two behind 壬, so it
        // starts 庚子 and ends at 庚 plus eleven stems, which is 辛亥.
        assertEquals("庚子", periods(activity).get(0));
        assertEquals("辛亥", periods(activity).get(11));
    }

    @Test
    public void backToTodayShowsTodayWithThePresentPeriodMarked() {
        CalendarDetailActivity activity = open(noonOf(2000, 1, 1));
        // Today is whatever day the clock of the test machine reads.
        activity.findViewById(R.id.iv_action).performClick();

        Calendar now = Calendar.getInstance();
        List<String> today = periods(activity);
        assertEquals(12, today.size());
        int hour = now.get(Calendar.HOUR_OF_DAY);
        if (hour == 23) {
            return; // the period from 23:00 is the next day's first one, not in today's list
        }
        // Maps the hour to its two-hour period: hour 0 gives 0, hours 1 and 2 give 1, and 13 gives
        // 7. Hour 23 would give 12, which is why it returns early.
        int present = (hour + 1) / 2;
        RecyclerView list = activity.findViewById(R.id.rv_shichen);
        TimeLuckAdapter adapter = (TimeLuckAdapter) list.getAdapter();
        int blue = ContextCompat.getColor(activity, R.color.blue_tone_color);
        // Holders are created and bound by hand, so any position can be checked without scrolling.
        RecyclerView.ViewHolder marked = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(marked, present);
        assertEquals(blue, ((TextView) marked.itemView.findViewById(R.id.tv_timeluck)).getCurrentTextColor());
        RecyclerView.ViewHolder other = adapter.createViewHolder(list, 0);
        // Six periods away, wrapping past 11, so it is never the present one; for example, present
        // 9 gives 3.
        adapter.bindViewHolder(other, (present + 6) % 12);
        assertNotEquals(blue, ((TextView) other.itemView.findViewById(R.id.tv_timeluck)).getCurrentTextColor());
    }
}
