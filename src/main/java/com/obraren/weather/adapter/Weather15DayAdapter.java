/*
 * Renders one row per forecast day in a RecyclerView. Each row shows day and night temperatures,
 * two temperature-line views, week and date, wind, air quality, and day and night icons and text,
 * and it hands clicks to DayItemClickListener with the row's position. Callers set the public
 * fields directly: itemCount decides how many rows exist, forecastList must hold at least that
 * many entries, and chartTop and chartBottom are passed to every row's line views. The line views
 * also receive the previous and next day's values, so each bind reads its neighbours in
 * forecastList.
 */
package com.obraren.weather.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.FifTemperatureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.DayItemClickListener;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class Weather15DayAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position; a list shorter than itemCount makes onBindViewHolder throw
     * IndexOutOfBoundsException.
     */
    public List<Forecast15DayBean> forecastList = new ArrayList<>();
    /**
     * Kept apart from forecastList.size(), so the caller must update it together with the list.
     */
    public int itemCount;
    /**
     * Every row gets this same pair, so all line views receive identical bounds.
     */
    public int chartTop;
    public int chartBottom;
    public String label;
    public String unit;
    public String cityId;
    public String cityName;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public DayViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        return new DayViewHolder(factory.inflate(R.layout.weather_15day_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        int topTemp = this.chartTop;
        int bottomTemp = this.chartBottom;
        // Neighbours feed the line views. At position 0 there is no previous day and at itemCount
        // - 1 no next day, and 888 is passed in their place below. With itemCount 15, position 14
        // gets a null nextData even if the list holds more entries.
        Forecast15DayBean lastData = position > 0 ? this.forecastList.get(position - 1) : null;
        Forecast15DayBean currentData = this.forecastList.get(position);
        Forecast15DayBean nextData = position < this.itemCount - 1 ? this.forecastList.get(position + 1) : null;
        AdLogFormatter.appendTemperature(new StringBuilder(), currentData.temperature.max, "", dayViewHolder.dayTempText);
        AdLogFormatter.appendTemperature(new StringBuilder(), currentData.temperature.min, "", dayViewHolder.nightTempText);

        //最高温度HL
        dayViewHolder.maxTempLine.updateData(StringDecoder.decode(""), topTemp, bottomTemp,
                lastData == null ? 888 : lastData.temperature.max,
                currentData.temperature.max,
                nextData == null ? 888 : nextData.temperature.max,
                dayViewHolder.getAdapterPosition(),
                true);
        //最低温度HL
        dayViewHolder.minTempLine.updateData(StringDecoder.decode(""), topTemp, bottomTemp,
                lastData == null ? 888 : lastData.temperature.min,
                currentData.temperature.min,
                nextData == null ? 888 : nextData.temperature.min,
                dayViewHolder.getAdapterPosition(),
                false);
        //设置日期
        String week = StatsTracker.formatWeek(currentData.date);
        // Both branches set alpha because holders are recycled: a row dimmed to 0.5 would
        // otherwise keep that alpha when rebound to another day.
        dayViewHolder.itemView.setAlpha(StringDecoder.decode("").equals(week) ? 0.5f : 1f);
        dayViewHolder.weekText.setText(week + "");
        dayViewHolder.dateText.setText(StatsTracker.formatDate(currentData.date) + "");

        //风向风速
        dayViewHolder.windText.setText(String.format(StringDecoder.decode(""), currentData.windDirection.avgDirection, currentData.windSpeed.avgSpeed));
        //空气
        dayViewHolder.airQualityText.setText(StatsTracker.formatAqi(currentData.aqi.avg));
        WeatherResourceMapper.setAqiBackground(dayViewHolder.airQualityText, currentData.aqi.avg, false);
        //设置天气
        WeatherResourceMapper.setWeatherIcon(dayViewHolder.maxIcon, currentData.daytimeWeather);
        WeatherResourceMapper.setWeatherIcon(dayViewHolder.minIcon, currentData.nightWeather);

        if (!TextUtils.isEmpty(currentData.weatherChangeDesc)) {

            // split treats the delimiter as a regex. Two or more parts fill the day text and then
            // the night text, and one part fills both. An empty description, or one made only of
            // delimiters (split returns zero parts), leaves both texts untouched.
            String[] s = currentData.weatherChangeDesc.split(StringDecoder.decode(""));
            if (s.length >= 2) {
                dayViewHolder.maxWeatherText.setText(s[0]);
                dayViewHolder.minWeatherText.setText(s[1]);
            } else if (s.length == 1) {
                dayViewHolder.maxWeatherText.setText(s[0]);
                dayViewHolder.minWeatherText.setText(s[0]);
            }
        }
        //item点击事件
        int finalPosition = position;
        // A new listener is built on every bind and replaces the one a recycled holder carried.
        dayViewHolder.itemView.setOnClickListener(new DayItemClickListener(this, finalPosition));
    }

    /**
     * Looks up each child view once when the row is inflated, so binds only set values.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {
        //左边日期部分
        public TextView
                weekText,
                dateText;//多少日
        public ImageView maxIcon;
        public TextView maxWeatherText;
        public FifTemperatureView maxTempLine;
        public FifTemperatureView minTempLine;
        public ImageView minIcon;
        public TextView minWeatherText;

        //右边天气
        public TextView windText, airQualityText;
        public TextView dayTempText, nightTempText;

        public DayViewHolder(View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.tv_week);
            dateText = itemView.findViewById(R.id.tv_date);
            maxIcon = itemView.findViewById(R.id.iv_max_weather_icon);
            maxWeatherText = itemView.findViewById(R.id.tv_max_weather);
            maxTempLine = itemView.findViewById(R.id.max_temp_line_view);
            minTempLine = itemView.findViewById(R.id.min_temp_line_view);
            minIcon = itemView.findViewById(R.id.iv_min_weather_icon);
            minWeatherText = itemView.findViewById(R.id.tv_min_weather);
            windText = itemView.findViewById(R.id.tv_wind);
            airQualityText = itemView.findViewById(R.id.tv_air_quality);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            nightTempText = itemView.findViewById(R.id.tv_night_temp);
        }
    }
}
