/*
 * Renders one row per forecast hour in a RecyclerView, styling each row from its own data and its
 * neighbours. onBindViewHolder sets the temperature, a FifTemperatureViewNew line drawn from the
 * previous, current and next values, the time label, icon, wind, weather text, and an AQI badge
 * whose background follows the AQI value. isRainy decides, for the row and for each neighbour,
 * whether the rain background and Lottie animation show and which side margins are dropped so runs
 * of rainy hours touch. Callers set forecastList, itemCount and lineTop/lineBottom directly, and
 * the list must hold at least itemCount entries.
 */
package com.obraren.weather.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.view.FifTemperatureViewNew;
import com.obraren.weather.view.TimeLineView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.EventTracker2;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class Weather24HourAdapter extends RecyclerView.Adapter {
    public List<Forecast24HourBean> forecastList = new ArrayList<>();
    /**
     * Kept separately from forecastList.size(); it bounds both the row count and the lookup of the
     * next hour.
     */
    public int itemCount;
    public int lineTop;
    public int lineBottom;

    /**
     * Compares against four fixed strings. The switch on hashCode narrows to one candidate and
     * equals confirms it, so a hash collision still returns false. A null value throws
     * NullPointerException from hashCode(), so every row read here needs a non-null skycon value.
     */
    public static boolean isRainy(String value) {
        switch (value.hashCode()) {
            case 306014525:
                return value.equals(StringDecoder.decode(""));
            case 914930000:
                return value.equals(StringDecoder.decode(""));
            case 1665536330:
                return value.equals(StringDecoder.decode(""));
            case 1843287084:
                return value.equals(StringDecoder.decode(""));
            default:
                return false;
        }
    }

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
    public HourViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        return new HourViewHolder(factory.inflate(R.layout.weather_24hour_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourViewHolder hourViewHolder = (HourViewHolder) holder;
        int topTemp = this.lineTop;
        int bottomTemp = this.lineBottom;
        // At either end the missing neighbour is null and 888 goes to the line view in place of
        // its temperature; the rain margins below treat a missing neighbour as not rainy.
        Forecast24HourBean lastData = position > 0 ? this.forecastList.get(position - 1) : null;
        Forecast24HourBean currentData = this.forecastList.get(position);
        Forecast24HourBean nextData = position < this.itemCount - 1 ? this.forecastList.get(position + 1) : null;
        AdLogFormatter.appendTemperature(new StringBuilder(), currentData.temperature.value, "", hourViewHolder.dayTempText);

        //温度HL
        FifTemperatureViewNew temperatureLineView = hourViewHolder.tempLineView;
        // Reset on every bind because holders are recycled.
        temperatureLineView.dashEnabled = false;
        StringDecoder.decode("");
        temperatureLineView.updateData(topTemp, bottomTemp,
                lastData == null ? 888 : lastData.temperature.value,
                currentData.temperature.value,
                nextData == null ? 888 : nextData.temperature.value,
                hourViewHolder.getAdapterPosition(), false);
        //时间
        hourViewHolder.timeLineView.setTimeTextColor(hourViewHolder.getAdapterPosition() == 0 ? StringDecoder.decode("") : StringDecoder.decode(""));
        // The first row (getAdapterPosition() == 0) gets fixed strings for its time text, time
        // color and weather-text color, while every other row gets the formatted hour. Both
        // branches are set so a recycled holder drops first-row styling. Color.parseColor throws
        // IllegalArgumentException if a value is not a valid color.
        hourViewHolder.timeLineView.setTime(hourViewHolder.getAdapterPosition() == 0 ? StringDecoder.decode("") : (StatsTracker.formatTime(currentData.date) + StringDecoder.decode("")));
        hourViewHolder.dayWeatherText.setTextColor(Color.parseColor(hourViewHolder.getAdapterPosition() == 0 ? StringDecoder.decode("") : StringDecoder.decode("")));
        //设置图标路径
        WeatherResourceMapper.setWeatherIcon(hourViewHolder.icon, currentData.skyconValue.skyconValue);
        //风向风级
        hourViewHolder.windText.setText(currentData.windDirection.avgDirection);
        hourViewHolder.windSpeedText.setText(currentData.windSpeed.avgSpeed);
        //天气描述
        hourViewHolder.dayWeatherText.setText(currentData.skyconValue.skyconDesc);
        //空气质量
        hourViewHolder.aqiText.setText(currentData.aqi.avgDesc);
        int value = currentData.aqi.value;
        // Five bands by upper bound: up to 50, 51–100, 101–150, 151–200 and above 200. For
        // example, 120 fails the first two tests and selects corners_4_solid_ffae03.
        hourViewHolder.aqiText.setBackgroundResource(value <= 50 ? R.drawable.corners_4_solid_51d698 : value <= 100 ? R.drawable.corners_4_solid_f5d00e : value <= 150 ? R.drawable.corners_4_solid_ffae03 : value <= 200 ? R.drawable.corners_4_solid_ff7b00 : R.drawable.corners_4_solid_d23b08);
        //处理背景
        RelativeLayout.LayoutParams bgViewParams = (RelativeLayout.LayoutParams) hourViewHolder.bgView.getLayoutParams();
        // A rainy hour drops its left margin only when the previous hour is also rainy, and its
        // right margin only when the next one is. With rain at hours 3–5, hour 4 gets zero margins
        // on both sides, hour 3 keeps a cpt_1dp left margin and hour 5 a cpt_1dp right margin.
        if (isRainy(currentData.skyconValue.skyconValue)) {
            hourViewHolder.animView.setVisibility(View.VISIBLE);
            hourViewHolder.bgView.setBackgroundResource(R.drawable.bg_24weather_item_rain);
            if (lastData == null || !isRainy(lastData.skyconValue.skyconValue)) {
                bgViewParams.leftMargin = (int) hourViewHolder.bgView.getResources().getDimension(R.dimen.cpt_1dp);
            } else {
                bgViewParams.leftMargin = 0;
            }
            if (nextData == null || !isRainy(nextData.skyconValue.skyconValue)) {
                bgViewParams.rightMargin = (int) hourViewHolder.bgView.getResources().getDimension(R.dimen.cpt_1dp);
            } else {
                bgViewParams.rightMargin = 0;
            }
        } else {
            hourViewHolder.animView.setVisibility(View.GONE);
            hourViewHolder.bgView.setBackgroundResource(R.drawable.bg_24weather_item);
            bgViewParams.leftMargin = (int) hourViewHolder.bgView.getResources().getDimension(R.dimen.cpt_1dp);
            bgViewParams.rightMargin = (int) hourViewHolder.bgView.getResources().getDimension(R.dimen.cpt_1dp);
        }
        // The params were changed in place; setting them back makes the view lay out again with
        // the new margins.
        hourViewHolder.bgView.setLayoutParams(bgViewParams);
        // Alternates by position parity, so adjacent rows never use the same animation file; it is
        // set even while animView is hidden.
        if (position % 2 == 0) {
            hourViewHolder.animView.setAnimation(R.raw.weather_rain1);
        } else {
            hourViewHolder.animView.setAnimation(R.raw.weather_rain2);
        }

        hourViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Sends a fixed event through EventTracker2, then reports the click to
                // SensorsDataAutoTrackHelper.
                EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Child views are looked up once per inflated row and reused on every rebind.
     */
    public static class HourViewHolder extends RecyclerView.ViewHolder {
        public FifTemperatureViewNew tempLineView;
        public TimeLineView timeLineView;
        public ImageView icon;
        public TextView windText;
        public TextView windSpeedText;
        public TextView dayTempText;
        public TextView dayWeatherText;
        public TextView aqiText;
        public LottieAnimationView animView;
        public View bgView;

        public HourViewHolder(View itemView) {
            super(itemView);
            tempLineView = itemView.findViewById(R.id.temp_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
            icon = itemView.findViewById(R.id.iv_icon);
            windText = itemView.findViewById(R.id.tv_wind);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            dayWeatherText = itemView.findViewById(R.id.tv_day_weather);
            aqiText = itemView.findViewById(R.id.tv_air_aqi);
            animView = itemView.findViewById(R.id.lottie_anim_view);
            bgView = itemView.findViewById(R.id.view_bg);
        }
    }
}
