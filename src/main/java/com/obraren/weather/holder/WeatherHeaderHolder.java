/*
 * Holder type that keeps a list of early-warning beans in a public field for the code that binds
 * it.
 */
package com.obraren.weather.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.model.bean.EarlyWarningBean;

import java.util.List;

public class WeatherHeaderHolder extends RecyclerView.ViewHolder {
    public List<EarlyWarningBean> earlyWarnings;

    protected WeatherHeaderHolder() {
        super(null);
    }
}
