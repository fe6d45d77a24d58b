/*
 * Everything one weather page shows, as plain public fields: real-time data, warnings, 24-hour and
 * 15-day forecasts, life indices, air quality and the rain reminder.
 */
package com.obraren.weather.model.bean;

import java.util.List;

/**
 * 天气页的数据
 */
public class WeatherPageDataBean {

    public RealTimeBean realTimeWeather;

    public List<EarlyWarningBean> earlyWarningWeathers;

    public Forecast24HourWeatherBean forecast24HourWeather;

    public List<Forecast15DayBean> forecast15DayWeathers;

    public List<LifeIndicesBean> lifeIndices;

    public AirQualityBean airQuality;

    public WeatherRainReminderBean weatherRainReminderBean;
}
