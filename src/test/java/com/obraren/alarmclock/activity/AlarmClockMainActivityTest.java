/*
 * setUp builds a fresh in-memory Room database that allows main-thread queries and installs it as
 * the database singleton. tearDown clears and closes it, so each test starts with an empty clock
 * table. Writes land off the main thread, so awaitRows polls both the table and the list adapter.
 * The second test recreates the manage screen with the repeat dialog open and cancels it. The
 * third deletes two rows back to back before the list rebinds.
 */
package com.obraren.alarmclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.alarmclock.repository.db.BaseAlarmClockDatabase;
import com.obraren.weather.R;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ClockEntity;

/**
 * The alarm clock list: a clock added on the manage screen (time, repeat days through RepeatDialog, remark through
 * RemarkDialog) is stored, set in the AlarmManager and listed; switched off it is no longer set; then deleted.
 * The clock table is an in-memory BaseAlarmClockDatabase put in the database's singleton (its file name is erased).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockMainActivityTest {
    private Application app;
    private BaseAlarmClockDatabase db;

    /**
     * Set before any activity is built, so code reading BaseAlarmClockDatabase.instance gets this
     * database. allowMainThreadQueries lets the test call the DAO directly on its own thread.
     */
    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(app, BaseAlarmClockDatabase.class).allowMainThreadQueries().build();
        BaseAlarmClockDatabase.instance = db;
    }

    /**
     * Clearing the static field keeps a closed database from leaking into the next test.
     */
    @After
    public void tearDown() {
        BaseAlarmClockDatabase.instance = null;
        db.close();
    }

    /**
     * Idles the main looper first, so a dialog that the preceding click shows through posted work
     * is on screen before it is fetched.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Lists the alarms currently set on the shadow AlarmManager; a cancelled alarm drops out,
     * which the switch-off check relies on.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** Waits for the table (written on the repository's thread) and the list (Room's live data) to show count rows. */
    private void awaitRows(RecyclerView list, int count) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds in all. Each round idles the main looper
        // so Room's live data can deliver, and the asserts below fail if time runs out.
        for (int i = 0; i < 50 && (db.getAlarmClockDao().getAll().size() != count
                || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, db.getAlarmClockDao().getAll().size());
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void anAddedClockIsStoredSetAndListedThenSwitchedOffAndDeleted() throws Exception {
        ActivityController<AlarmClockMainActivity> main = Robolectric.buildActivity(AlarmClockMainActivity.class).setup();
        main.get().findViewById(R.id.iv_alarm_add).performClick();
        Intent add = shadowOf(main.get()).getNextStartedActivity();
        AlarmClockManageActivity manage = Robolectric.buildActivity(AlarmClockManageActivity.class, add).setup().get();

        // 7:30 is the time later checked in the table, the alarm and the row text.
        manage.timePicker.setCurrentHour(7);
        manage.timePicker.setCurrentMinute(30);
        manage.findViewById(R.id.ll_repeat).performClick();
        AlertDialog repeat = latestDialog();
        ListView week = repeat.getListView();
        week.performItemClick(null, 0, 0); // Monday
        week.performItemClick(null, 4, 0); // Friday
        repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        manage.findViewById(R.id.ll_remark).performClick();
        AlertDialog remark = latestDialog();
        ((EditText) remark.findViewById(R.id.remark_text)).setText("get up");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("get up", ((TextView) manage.findViewById(R.id.tv_clock_remark)).getText().toString());
        manage.findViewById(R.id.tv_clock_save).performClick();

        assertTrue(manage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        ClockEntity saved = db.getAlarmClockDao().getAll().get(0);
        assertEquals(7, saved.hour);
        assertEquals(30, saved.minute);
        // Monday is the top of seven bits and Friday sits four places lower, so 0b1000100 is 64 +
        // 4 = 68.
        assertEquals(0b1000100, saved.repeatMode); // Monday and Friday, Monday first
        assertEquals("get up", saved.label);
        assertTrue(saved.enabled);
        // Two repeat days still give a single alarm, for the next ring only. It must fall at 07:30
        // on a Monday or Friday, no more than seven days ahead.
        assertEquals(1, alarms().size());
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(alarms().get(0).triggerAtTime);
        assertEquals(7, ring.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, ring.get(Calendar.MINUTE));
        int day = ring.get(Calendar.DAY_OF_WEEK);
        assertTrue(day == Calendar.MONDAY || day == Calendar.FRIDAY);
        assertTrue(alarms().get(0).triggerAtTime - System.currentTimeMillis() <= 7L * 24 * 3600 * 1000);

        RecyclerView list = main.get().findViewById(R.id.rv_alarm_clock);
        awaitRows(list, 1);
        // Measure and layout are forced so row 0 is bound and findViewHolderForAdapterPosition can
        // return its holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("07:30", ((TextView) row.itemView.findViewById(R.id.clock_ring_time)).getText().toString());
        Switch onOff = row.itemView.findViewById(R.id.start_switch);
        assertTrue(onOff.isChecked());

        // Turning the switch off cancels the alarm at once, but the table update lands on another
        // thread, so enabled is polled for up to about five seconds.
        onOff.setChecked(false);
        assertEquals(0, alarms().size());
        for (int i = 0; i < 50 && db.getAlarmClockDao().getById(saved.clockId).enabled; i++) {
            Thread.sleep(100);
        }
        assertFalse(db.getAlarmClockDao().getById(saved.clockId).enabled);

        // Deleting the row must empty both the table and the list.
        row.itemView.findViewById(R.id.tv_ItemDelete).performClick();
        awaitRows(list, 0);
    }

    @Test
    public void cancellingTheRepeatDialogAfterTheScreenIsRecreatedPutsBackTheDaysItOpenedWith() {
        ActivityController<AlarmClockManageActivity> manage =
                Robolectric.buildActivity(AlarmClockManageActivity.class).setup();
        manage.get().findViewById(R.id.ll_repeat).performClick();
        latestDialog().getListView().performItemClick(null, 0, 0); // Monday, ticked then cancelled

        // The screen is rebuilt with the dialog still open. latestDialog then returns the dialog
        // shown after recreation, and cancelling it must restore the days the dialog opened with,
        // which is none, dropping the Monday tick.
        manage.recreate(); // e.g. the device is rotated with the dialog open
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), manage.get().viewModel.selectedDays);
    }

    @Test
    public void aRowThatMovedUpAfterADeleteDeletesItsOwnClock() throws Exception {
        // Two clocks, at hours 6 and 7, go straight into the table before the screen opens; their
        // other fields stay at their defaults.
        for (int hour : new int[] {6, 7}) {
            ClockEntity clock = new ClockEntity();
            clock.hour = hour;
            db.getAlarmClockDao().insert(clock);
        }
        ActivityController<AlarmClockMainActivity> main = Robolectric.buildActivity(AlarmClockMainActivity.class).setup();
        RecyclerView list = main.get().findViewById(R.id.rv_alarm_clock);
        awaitRows(list, 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;

        first.findViewById(R.id.tv_ItemDelete).performClick();
        // Both rows' views were taken before the first delete. Reaching zero rows shows that the
        // second click removed its own clock rather than one chosen by a shifted position.
        second.findViewById(R.id.tv_ItemDelete).performClick(); // before the list is bound again
        awaitRows(list, 0);
    }
}
