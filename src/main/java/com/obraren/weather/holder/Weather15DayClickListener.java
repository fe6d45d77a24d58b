/*
 * Click handler for the 15-day weather row. It opens a routed page carrying the two strings given
 * at construction plus fixed extras, then reports the click to the statistics reporter and the
 * auto-tracking helper.
 */
package com.obraren.weather.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StatisticsReporter2;
import unnamed.StringDecoder;

public class Weather15DayClickListener implements View.OnClickListener {

    public final String value1;
    public final String value2;

    public Weather15DayClickListener(Weather15DayHolder owner, String value1, String value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The route path and every extra key and fixed value come from the decoder; only the two
        // stored strings and the integer 1 are set here directly.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), value1)
                .withString(StringDecoder.decode(""), value2)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 1)
                .navigation();

        StatisticsReporter2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Called last, after navigation and the statistics report, so the instrumented click is
        // recorded once per tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
