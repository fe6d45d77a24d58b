/*
 * Shows one row per daily air-quality forecast in a RecyclerView. onCreateViewHolder hands off to
 * createItemHolder, which inflates the item layout, and the holder looks up the week, date, index,
 * description and colour-bar views once. onBindViewHolder then fills those views from the
 * Forecast15DayBean at the same position. The row count comes from itemCount, not from forecasts,
 * so callers must keep itemCount no larger than forecasts.size(); otherwise forecasts.get throws
 * IndexOutOfBoundsException during binding.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatsTracker;
import unnamed.WeatherResourceMapper;

public class AirQualityForecastAdapter extends RecyclerView.Adapter {

    /**
     * Data rows, read by index in onBindViewHolder; callers fill or replace this list and then
     * notify the adapter.
     */
    public List<Forecast15DayBean> forecasts = new ArrayList<>();

    /**
     * Row count reported to RecyclerView. It is kept apart from forecasts, so it can show fewer
     * rows than are loaded, but never more.
     */
    public int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    public AirQualityForecastViewHolder createItemHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AirQualityForecastViewHolder(
                inflater.inflate(R.layout.air_quality_forecast_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AirQualityForecastViewHolder viewHolder = (AirQualityForecastViewHolder) holder;
        Forecast15DayBean bean = forecasts.get(position);
        viewHolder.weekView.setText(StatsTracker.getWeekText(bean.date));
        viewHolder.dateView.setText(StatsTracker.getDateText(bean.date));
        // Concatenating with an empty string turns the average into text, so setText receives a
        // CharSequence rather than a number.
        viewHolder.aqiView.setText(bean.aqi.avg + "");
        viewHolder.descView.setText(bean.aqi.avgDesc);
        // Colours the bar from the same average shown as text, so the number and the colour always
        // agree; the false flag goes to the mapper unchanged.
        WeatherResourceMapper.setAqiBackground(viewHolder.lineView, bean.aqi.avg, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public static class AirQualityForecastViewHolder extends RecyclerView.ViewHolder {

        public TextView weekView;
        public TextView dateView;
        public TextView aqiView;
        public TextView descView;
        public View lineView;

        public AirQualityForecastViewHolder(View itemView) {
            super(itemView);
            LinearLayout layout = itemView.findViewById(R.id.ll_layout);
            weekView = itemView.findViewById(R.id.tv_week);
            dateView = itemView.findViewById(R.id.tv_date);
            aqiView = itemView.findViewById(R.id.tv_aq_num);
            descView = itemView.findViewById(R.id.tv_aq_desc);
            lineView = itemView.findViewById(R.id.view_air_quality);
        }
    }
}
