/*
 * Shows a ringing alarm and reschedules it with AlarmManager, keeping the parsed alarm and its
 * broadcast intent in fields across start commands. The first start (startId 1) parses the alarm
 * JSON, builds the AlarmClockReceiver intent, launches the app and then the ring screen. Later
 * plain starts re-arm the broadcast for the delay from AppHelper.computeValue. Starts whose
 * EXTRA_COMMAND is 0x55 clear the alarm's notification, then close it through updateAlarm or push
 * it back one minute through scheduleDelayedAlarm, and stop the service. Bound clients reach the
 * same two operations through ServiceBinder.
 */
package com.obraren.alarmclock.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockRingActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;

import java.util.Objects;

import unnamed.AlarmClockController;
import unnamed.AlarmClockRepository;
import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

public class AlarmClockService extends Service {

    public static final String TAG = StringDecoder.decode("");
    public static final String ACTION_UPDATE = StringDecoder.decode("");
    public static final String ACTION_SNOOZE = StringDecoder.decode("");
    public static final String ACTION_REMIND = StringDecoder.decode("");
    /**
     * Read as an int with default 0; the value 0x55 marks a follow-up command whose intent action
     * selects update, snooze or remind.
     */
    public static final String EXTRA_COMMAND = StringDecoder.decode("");
    public NotificationManager notificationManager;
    public AlarmManager alarmManager;
    /**
     * Built only on the first start and reused as the broadcast intent by every PendingIntent
     * below, so updateAlarm, scheduleDelayedAlarm and the reschedule branch rely on a first start
     * having run.
     */
    public Intent receiverIntent;
    /**
     * Its clockId serves both as the notification id and as the PendingIntent request code, which
     * ties the notification and the scheduled broadcast to one alarm.
     */
    public ClockEntity alarm;

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, StringDecoder.decode(""));

        // Fetched once here and shared by every scheduling method, so commands arriving later
        // never look them up again.
        alarmManager = getSystemService(AlarmManager.class);
        notificationManager = getSystemService(NotificationManager.class);
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Log.i(TAG, StringDecoder.decode(""));
        Log.i(TAG, StringDecoder.decode("") +
              flags + StringDecoder.decode("") + startId);

        // 进程被杀后系统重启服务时不带 intent，或命令到达时尚未载入闹钟：没有要处理的闹钟
        if (intent == null || (alarm == null && intent.getIntExtra(EXTRA_COMMAND, 0) == 0x55)) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // Follow-up commands act on the alarm stored at first start, never on the intent's own
        // extras.
        if (intent.getIntExtra(EXTRA_COMMAND, 0) == 0x55) {
            String command = intent.getAction();

            notificationManager.cancel(alarm.clockId);

            if (Objects.equals(command, ACTION_UPDATE)) {
                updateAlarm();
            } else if (Objects.equals(command, ACTION_SNOOZE)
                       || Objects.equals(command, ACTION_REMIND)) {
                scheduleDelayedAlarm();
            }

            // Each follow-up command ends the service once it has been handled.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        String jsonString = intent.getStringExtra(StringDecoder.decode(""));

        // startId 1 is the first start since this instance was created, so the alarm and receiver
        // intent are set up only then.
        if (startId == 0x01) {
            alarm = new Gson().fromJson(jsonString, ClockEntity.class);

            receiverIntent = new Intent(this, AlarmClockReceiver.class);
            receiverIntent.putExtra(StringDecoder.decode(""), jsonString);

            String appPackageName = StringDecoder.decode("");
            PackageManager packageManager = getPackageManager();
            Intent launchIntent = new Intent();
            // Null when the package is not installed or has no launcher entry; the ring screen
            // opens only if this launch succeeded.
            launchIntent = packageManager.getLaunchIntentForPackage(appPackageName);
            boolean appLaunched = false;
            if (launchIntent != null) {
                startActivity(launchIntent);
                appLaunched = true;
            }
            if (appLaunched) {
                Intent alarmRingIntent = new Intent(this, AlarmClockRingActivity.class);
                alarmRingIntent.putExtra(StringDecoder.decode(""), jsonString);
                // Required because the activity is started from a Service, which has no task of
                // its own.
                alarmRingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(alarmRingIntent);
            } else {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
        } else {
            // This local copy supplies only the id and time fields; the broadcast still carries
            // the JSON stored in receiverIntent at first start.
            ClockEntity alarm = new Gson().fromJson(jsonString, ClockEntity.class);

            PushAutoTrackHelper.hookIntentGetBroadcast(this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            @SuppressLint({"NewApi", "UnspecifiedImmutableFlag"})
            PendingIntent pendingIntent = PendingIntent
                                          .getBroadcast(this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The delay is added to System.currentTimeMillis, so it counts as milliseconds of
            // wall-clock time for RTC_WAKEUP.
            int delta = AppHelper.computeValue(alarm.repeatMode, alarm.hour, alarm.minute);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                                   System.currentTimeMillis() + delta,
                                                   pendingIntent);
            Log.i(TAG,
                  StringDecoder.decode("") +
                  AppHelper.formatDuration(delta) +
                  StringDecoder.decode(""));
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Each bind gets a new ServiceBinder, and all of them act on this service's shared alarm
        // fields.
        return new ServiceBinder();
    }

    @SuppressLint("NewApi")
    public final void updateAlarm() {
        int clockId = alarm.clockId;
        int repeatMode = alarm.repeatMode;
        int hour = alarm.hour;
        int minute = alarm.minute;

        PushAutoTrackHelper.hookIntentGetBroadcast(this, clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        @SuppressLint({"NewApi", "UnspecifiedImmutableFlag"})
        PendingIntent pendingIntent = PendingIntent
                                      .getBroadcast(this, clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this, clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // repeatMode 0 means no repeat days (the all-zero mask), so the alarm is cancelled and
        // stored as disabled. Any other mask is armed again for its next ring.
        if (repeatMode == 0) {
            alarmManager.cancel(pendingIntent);
            // 同步数据库
            AlarmClockRepository repository = new AlarmClockRepository(this);
            alarm.enabled = false;
            repository.update(alarm);
            Log.i(TAG,
                  StringDecoder.decode(""));
        } else {
            // 重复闹钟更新闹钟
            int delta = AppHelper.computeValue(repeatMode, hour, minute);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                                   System.currentTimeMillis() + delta,
                                                   pendingIntent);
            Log.i(TAG,
                  StringDecoder.decode("") +
                  AppHelper.formatDuration(delta) +
                  StringDecoder.decode(""));
        }
    }

    @SuppressLint("NewApi")
    public final void scheduleDelayedAlarm() {
        PushAutoTrackHelper.hookIntentGetBroadcast(this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        @SuppressLint({"NewApi", "UnspecifiedImmutableFlag"})
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this, alarm.clockId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60 * 1000, pendingIntent);
        Log.i(TAG,
              StringDecoder.decode(""));
    }

    /**
     * close maps to updateAlarm, while snooze and remind both map to the one-minute delay.
     */
    public class ServiceBinder extends Binder implements AlarmClockController {
        @Override
        public void close() {
            updateAlarm();
        }

        @Override
        public void snooze() {
            scheduleDelayedAlarm();
        }

        @Override
        public void remind() {
            scheduleDelayedAlarm();
        }
    }
}
