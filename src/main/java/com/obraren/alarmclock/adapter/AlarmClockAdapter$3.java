package com.obraren.alarmclock.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;

import unnamed.ClockEntity;

public class AlarmClockAdapter$3 implements View.OnClickListener {
 public AlarmClockAdapter$3(AlarmClockAdapter adapter, int position)
    {{
        this.adapter = adapter;
        this.position = position;
    }}

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ClockEntity entity = adapter.alarmClocks.remove(position);
        // if the entity is active, cancel it from the AlarmManager service
        if (entity.enabled) {
            Intent intent = new Intent(adapter.context, AlarmClockReceiver.class);
            Context context = adapter.context;
            int clockId = entity.clockId;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            PendingIntent operation = PendingIntent.getBroadcast(context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            adapter.alarmManager.cancel(operation);
        }
        adapter.notifyItemRemoved(position);
        adapter.viewModel.alarmRepository.delete(entity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final AlarmClockAdapter adapter;

    public final int position;
}
