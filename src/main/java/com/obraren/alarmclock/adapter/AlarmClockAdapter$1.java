package com.obraren.alarmclock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.alarmclock.activity.AlarmClockManageActivity;

import unnamed.StringDecoder;

// view item click listener, start the manage activity for the clicked clock
public class AlarmClockAdapter$1 implements View.OnClickListener {
public AlarmClockAdapter$1(AlarmClockAdapter adapter, ViewGroup group, AlarmClockAdapter.Myvh holder)
    {{
        this.group = group;
        this.holder = holder;
    }}

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(group.getContext(), AlarmClockManageActivity.class);
        intent.putExtra(StringDecoder.decode(""), holder.position);
        ((Activity) group.getContext()).startActivityForResult(intent, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final ViewGroup group;

    public final AlarmClockAdapter.Myvh holder;
}
