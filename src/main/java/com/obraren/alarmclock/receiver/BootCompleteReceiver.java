/*
 * On a broadcast, reloads every stored ClockEntity and schedules an exact wake-up alarm for each
 * entity that passes the one-shot check. Each alarm fires a broadcast to AlarmClockReceiver
 * carrying the entity as JSON. The clock id doubles as the PendingIntent request code, so each
 * clock keeps a single alarm slot that a later registration overwrites.
 */
package com.obraren.alarmclock.receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.util.Log;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AlarmClockRepository;
import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

/**
 * 名称：开机自检
 */
public class BootCompleteReceiver extends BroadcastReceiver {
    public static final String logTag = StringDecoder.decode("");

    @SuppressLint({"UnsafeProtectedBroadcastReceiver", "NewApi"})
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Log.i(logTag, StringDecoder.decode(""));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        // An empty list leaves nothing scheduled.
        List<ClockEntity> allClockEntity = new AlarmClockRepository(context).alarmClockDao.getAll();
        for (ClockEntity entity : allClockEntity) {
            //添加闹钟
            Intent intent1 = new Intent(context, AlarmClockReceiver.class);
            intent1.putExtra(StringDecoder.decode(""), new Gson().toJson(entity));
            int clockId = entity.clockId;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, clockId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // With the clockId request code and FLAG_UPDATE_CURRENT, a repeat run reuses the
            // matching PendingIntent and replaces its JSON extra instead of adding a second alarm
            // for the same clock.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, clockId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, clockId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // The result is used as a millisecond offset from now, because it is added to
            // currentTimeMillis below.
            int alarmTime = AppHelper.computeValue(entity.repeatMode, entity.hour, entity.minute);
            // A one-shot enabled alarm is scheduled only if its hour and minute are still ahead
            // today. For example, at 08:00 an entity set for 07:30 gives a calendar time already
            // passed, so no alarm is set, while one set for 09:00 is scheduled.
            if (entity.repeatMode == 0 && entity.enabled) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, entity.hour);
                calendar.set(Calendar.MINUTE, entity.minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (System.currentTimeMillis() < calendar.getTimeInMillis()) {
                    //          开启精准闹钟服务
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTime, pendingIntent);
                    Log.i(logTag, StringDecoder.decode("") + entity.toString());
                }
            } else {
                // Every other entity is scheduled without the time-of-day check, still at now plus
                // the computed offset.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTime, pendingIntent);
                Log.i(logTag, StringDecoder.decode("") + entity.toString());
            }
        }
    }
}
