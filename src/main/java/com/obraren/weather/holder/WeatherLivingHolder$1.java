package com.obraren.weather.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;

import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class WeatherLivingHolder$1 implements View.OnClickListener {

    public final WeatherLivingHolder holder;

    public WeatherLivingHolder$1(WeatherLivingHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SceneAdPath sceneAdPath = new SceneAdPath(holder.cityCode, StringDecoder.decode(""));

        StatsTracker.launch(StringDecoder.decode(""),
                sceneAdPath.getActivityEntrance(),
                sceneAdPath.getActivitySource(),
                holder.itemView.getContext());
        StatsTracker.track(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
