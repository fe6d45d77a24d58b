/*
 * Launches an activity from an Intent by wrapping it in a PendingIntent and scheduling it with
 * AlarmManager to fire at the current time. Before that, it applies manufacturer-specific settings
 * to the intent through reflection. The sensors-data tracking helper is called before and after
 * the PendingIntent is created, with the same request code, intent and flags.
 */
package com.xm.ark.base.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Method;
import java.util.Calendar;

import unnamed.StringDecoder;

public class ActivityUtils {
    /**
     * Compares Build.MANUFACTURER, ignoring case, with two decoded names. On a match it invokes
     * one or two methods, found by decoded name among those declared on the intent's runtime
     * class. A reflection failure is printed and ignored, and the intent is left as it was; other
     * manufacturers get no change.
     */
    public static void adapterOs(Intent pushIntent) {
        String manufacturer = Build.MANUFACTURER;
        if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
            try {
                Class clazz = pushIntent.getClass();
                Method flagsMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), int.class);
                flagsMethod.invoke(pushIntent, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
            try {
                Class clazz = pushIntent.getClass();
                Method firstFlagMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), boolean.class);
                firstFlagMethod.invoke(pushIntent, true);

                Method secondFlagMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), boolean.class);
                secondFlagMethod.invoke(pushIntent, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void startActivityByAlarm(Context context, Intent pushIntent) {
        ActivityUtils.adapterOs(pushIntent);
        // The request code is fixed, and FLAG_UPDATE_CURRENT is used. So for intents that compare
        // equal under filterEquals, a later call reuses the pending intent and replaces its
        // extras.
        int requestCode = 10104;
        PushAutoTrackHelper.hookIntentGetActivity(context,
                requestCode, pushIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                requestCode, pushIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context,
                requestCode, pushIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The service is cast to AlarmManager. setExact with the current wall-clock time under
        // RTC_WAKEUP makes the alarm due at once.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, (Calendar.getInstance()).getTimeInMillis(), contentIntent);
    }
}
