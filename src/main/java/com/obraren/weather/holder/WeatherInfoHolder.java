/*
 * Holder type that keeps one 15-day forecast bean in a public field.
 */
package com.obraren.weather.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.model.bean.Forecast15DayBean;

/**
 * 15天天气holder
 */
public class WeatherInfoHolder extends RecyclerView.ViewHolder {

    protected WeatherInfoHolder() {
        super(null);
    }

    public Forecast15DayBean forecast;

}
