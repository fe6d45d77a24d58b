/*
 * Holder that keeps no view references of its own, so whatever binds it must find its child views
 * from itemView.
 */
package com.obraren.weather.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 新样式的24小时天气模块：content_recycler_view、tv_sunrise、tv_sunset 由适配器直接绑定
 */
public class NewWeather24HourHolder extends RecyclerView.ViewHolder {

    public NewWeather24HourHolder(View itemView) {
        super(itemView);
    }
}
