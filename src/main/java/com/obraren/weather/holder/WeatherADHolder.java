/*
 * Minimal holder type with an index constant and a protected no-argument constructor.
 */
package com.obraren.weather.holder;

import androidx.recyclerview.widget.RecyclerView;

public class WeatherADHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    protected WeatherADHolder() {
        super(null);
    }

}
