/*
 * On each tap, passes decoded constant strings to StatsTracker.trackEvent, to
 * StatsTracker.openLink together with the fragment's context, and to EventTracker2.track. It then
 * reports the click to the Sensors Data auto-tracker.
 */
package com.obraren.weather;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EventTracker2;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class SettingIconClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public SettingIconClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        StatsTracker.trackEvent(StringDecoder.decode(""));
        // The fragment's getContext() is null while it is detached, and the value is handed on
        // unchanged.
        StatsTracker.openLink(StringDecoder.decode(""), this.fragment.getContext());
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
