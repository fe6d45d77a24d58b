/*
 * Forwards a fired alarm broadcast to AlarmClockService. It reads one string extra, logs it and
 * copies it under a decoded key into a service intent. BootCompleteReceiver targets this receiver
 * with a JSON-serialized ClockEntity extra.
 */
package com.obraren.alarmclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.service.AlarmClockService;

import unnamed.StringDecoder;

/**
 * 名称：闹钟的广播接收器
 */
public class AlarmClockReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent i) {
        // The analytics hook sees the broadcast before any of the receiver's own work.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, i);
        Log.i(StringDecoder.decode(""),StringDecoder.decode(""));
        String extra = i.getStringExtra(StringDecoder.decode(""));
        Log.i(StringDecoder.decode(""), extra);
        Intent intent = new Intent(context, AlarmClockService.class);
        intent.putExtra(StringDecoder.decode(""), extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
    }
}
