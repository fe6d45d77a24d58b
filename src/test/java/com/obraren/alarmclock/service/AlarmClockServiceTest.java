/*
 * Robolectric tests that drive AlarmClockService along the path of a real ring. A clock row is
 * inserted into the in-memory table, and fire() passes it as JSON through AlarmClockReceiver and
 * captures the service intent the receiver started. That intent then goes to onStartCommand or is
 * used to build the service. Results are read back from Robolectric's shadow AlarmManager, which
 * is matched to each clock by its PendingIntent request code, and from the DAO. setUp must run
 * first, since it fixes the default zone and installs the database singleton; tearDown restores
 * both for later tests.
 */
package com.obraren.alarmclock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.repository.db.BaseAlarmClockDatabase;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmClockController;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

/**
 * The alarm clock at ring time: AlarmClockReceiver starts AlarmClockService with the clock, the service sets the
 * clock's next ring from its time and repeat days, and closing or snoozing the ringing alarm goes through its binder.
 * The clock table is an in-memory BaseAlarmClockDatabase put in the database's singleton (its file name is erased).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockServiceTest {
    /**
     * Millisecond units; DAY as a fixed 24 hours holds because setUp sets the default zone to UTC.
     */
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private Application app;
    private BaseAlarmClockDatabase db;
    private TimeZone zone;
    /**
     * Given to each onStartCommand and then incremented, so every start carries its own id. JUnit
     * makes a new instance for each test method, so the count restarts at 1 in each test.
     */
    private int startId = 1;

    @Before
    public void setUp() {
        // Saved before it is replaced so tearDown can restore the JVM-wide default.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // no daylight saving in the expected times
        app = ApplicationProvider.getApplicationContext();
        // allowMainThreadQueries lets the test thread call the DAO directly.
        db = Room.inMemoryDatabaseBuilder(app, BaseAlarmClockDatabase.class).allowMainThreadQueries().build();
        // Code that reads this singleton gets the in-memory table instead of opening its own
        // database.
        BaseAlarmClockDatabase.instance = db;
    }

    @After
    public void tearDown() {
        // Cleared before closing, so nothing reaches a closed database through the singleton.
        BaseAlarmClockDatabase.instance = null;
        db.close();
        TimeZone.setDefault(zone);
    }

    /** A stored clock at the wall time of t, repeating on the days (1 = Monday ... 7 = Sunday) given. */
    private ClockEntity clock(long t, Integer... days) {
        // Calendar uses the default zone, here UTC, so hour and minute are the UTC wall time of t.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        // A real view model turns selectedDays into the repeat mask, so the test uses the app's
        // own encoding; with no days given, the tests treat the clock as a one-time alarm.
        AlarmClockViewModel viewModel = new AlarmClockViewModel(app);
        viewModel.selectedDays.addAll(Arrays.asList(days));
        ClockEntity clock = new ClockEntity();
        clock.hour = c.get(Calendar.HOUR_OF_DAY);
        clock.minute = c.get(Calendar.MINUTE);
        clock.repeatMode = viewModel.getRepeatMask();
        clock.enabled = true;
        // insert returns the new row id as a long; it is narrowed to int and kept on the clock,
        // and alarmOf later matches scheduled alarms to it by request code.
        clock.clockId = (int) db.getAlarmClockDao().insert(clock);
        return clock;
    }

    private static int weekday(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        // Maps Calendar's DAY_OF_WEEK (1 = Sunday ... 7 = Saturday) to 1 = Monday ... 7 = Sunday.
        // Sunday 1 gives (1 + 5) % 7 + 1 = 7, Monday 2 gives 7 % 7 + 1 = 1, and Saturday 7 gives
        // 12 % 7 + 1 = 6.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static long thisMinute() {
        long now = System.currentTimeMillis();
        // A clock keeps only an hour and a minute, so expected ring times are built from whole
        // minutes; for example, 10:15:42.300 becomes 10:15:00.000.
        return now - now % MINUTE;
    }

    /** The clock's alarm going off: the receiver gets its broadcast and starts the service with it. */
    private Intent fire(ClockEntity clock) {
        Intent broadcast = new Intent(app, AlarmClockReceiver.class)
                .putExtra(StringDecoder.decode(""), new Gson().toJson(clock));
        new AlarmClockReceiver().onReceive(app, broadcast);
        // Robolectric records startService calls instead of running them; taking the next one
        // removes it, so each fire() sees only its own start.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmClockService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private ShadowAlarmManager.ScheduledAlarm alarmOf(ClockEntity clock) {
        // Checks every scheduled alarm and returns null when none has the clock's id as request
        // code, which the close check relies on.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == clock.clockId) {
                return alarm;
            }
        }
        return null;
    }

    private static void assertRingsAt(long expected, ShadowAlarmManager.ScheduledAlarm alarm) {
        assertNotNull("no alarm set", alarm);
        // Allows 5 seconds either way for the time that passes between computing the expectation
        // and the service reading the clock.
        assertTrue("rings at " + alarm.triggerAtTime + ", expected " + expected,
                Math.abs(alarm.triggerAtTime - expected) < 5_000);
    }

    @Test
    public void theNextRingComesFromTheTimeAndTheRepeatDays() {
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class).create().get();
        long later = thisMinute() + 2 * HOUR;
        long earlier = thisMinute() - 2 * HOUR;
        ClockEntity first = clock(later);
        service.onStartCommand(fire(first), 0, startId++);

        ClockEntity onceLater = clock(later);
        ClockEntity onceEarlier = clock(earlier);
        // Its only day is three days ahead, so its first ring is then, at the same time.
        ClockEntity inThreeDays = clock(earlier, weekday(earlier + 3 * DAY));
        // Its only day is today, and its time passed two hours ago, so the next ring comes a week
        // on.
        ClockEntity onlyOnItsPassedDay = clock(earlier, weekday(earlier));
        // Today is one of its days and its time is still two hours ahead, so it rings today rather
        // than in two days.
        ClockEntity todayAndLater = clock(later, weekday(later), weekday(later + 2 * DAY));
        for (ClockEntity clock : Arrays.asList(onceLater, onceEarlier, inThreeDays, onlyOnItsPassedDay, todayAndLater)) {
            service.onStartCommand(fire(clock), 0, startId++);
        }

        assertRingsAt(later, alarmOf(onceLater));
        // A one-time clock whose time has already passed today is set for the same time tomorrow.
        assertRingsAt(earlier + DAY, alarmOf(onceEarlier));
        assertRingsAt(earlier + 3 * DAY, alarmOf(inThreeDays));
        assertRingsAt(earlier + 7 * DAY, alarmOf(onlyOnItsPassedDay));
        assertRingsAt(later, alarmOf(todayAndLater));
    }

    @Test
    public void aRingingOneTimeAlarmSnoozesAMinuteAndOnceClosedIsOffAndNotSet() throws Exception {
        // A one-time clock at the current minute, so it is due now.
        ClockEntity clock = clock(thisMinute());
        Intent start = fire(clock);
        // The same receiver intent builds and starts the service, so this clock is the service's
        // alarm when onBind hands back the controller.
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class, start).create().get();
        service.onStartCommand(start, 0, startId++);
        AlarmClockController controller = (AlarmClockController) service.onBind(start);

        controller.snooze();
        // Snoozing sets the same clock id one minute from now.
        assertRingsAt(System.currentTimeMillis() + MINUTE, alarmOf(clock));

        controller.close();
        assertNull(alarmOf(clock));
        // Polls up to 50 times at 100 ms, about 5 seconds in all, and stops as soon as the row
        // reads disabled.
        for (int i = 0; i < 50 && db.getAlarmClockDao().getById(clock.clockId).enabled; i++) {
            Thread.sleep(100); // the repository saves on its own thread
        }
        assertFalse(db.getAlarmClockDao().getById(clock.clockId).enabled);
    }

    @Test
    public void aClosedRepeatingAlarmIsSetForItsNextDay() {
        long earlier = thisMinute() - 2 * HOUR;
        // Repeats on tomorrow's weekday and on the one four days ahead, so the nearest ring is
        // tomorrow at the same time: earlier + DAY.
        ClockEntity clock = clock(earlier, weekday(earlier + DAY), weekday(earlier + 4 * DAY));
        Intent start = fire(clock);
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class, start).create().get();
        service.onStartCommand(start, 0, startId++);

        ((AlarmClockController) service.onBind(start)).close();

        assertRingsAt(earlier + DAY, alarmOf(clock));
        // Unlike the one-time clock, a repeating clock stays enabled after close; this is read at
        // once, with no polling.
        assertTrue(db.getAlarmClockDao().getById(clock.clockId).enabled);
    }

    @Test
    public void aStickyRestartWithNoIntentStopsTheService() {
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class).create().get();
        service.onStartCommand(null, 0, startId++); // as the system restarts it after killing its process
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aCommandReachingAServiceWithNoAlarmStopsIt() {
        // e.g. "close" tapped after an earlier command stopped the service: a fresh one gets it
        Intent close = new Intent(app, AlarmClockService.class).setAction(AlarmClockService.ACTION_UPDATE)
                .putExtra(AlarmClockService.EXTRA_COMMAND, 0x55);
        // Robolectric's controller calls onStartCommand with flags 0 and start id 2 on a fresh
        // instance that has no clock.
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class, close).create().startCommand(0, 2).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
