/*
 * Reads a stored URL from the app-wide shared preferences. When the URL is non-empty, it passes
 * the URL with the hosting activity to StatsTracker.openLink and logs an event. The Sensors Data
 * click report runs in both cases.
 */
package com.obraren.weather;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppContextHolder;
import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class WelfareClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public WelfareClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Mode 0 is MODE_PRIVATE. A missing key falls back to the empty default, which
        // StringUtils.isEmpty treats like null, so nothing is opened or logged.
        String welfareResetUrl = AppContextHolder.LazyHolder.INSTANCE.getContext().getSharedPreferences(SharedPrefsStore.appPrefsFile, 0)
                .getString(SharedPrefsStore.KEY_WELFARE_RESET_URL, "");
        if (!StringUtils.isEmpty(welfareResetUrl)) {
            StatsTracker.openLink(welfareResetUrl, this.fragment.getActivity());
            StatsTracker.trackEvent(StringDecoder.decode(""));
        }

        // Reached on both branches, so every tap is auto-tracked even when no URL is stored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
