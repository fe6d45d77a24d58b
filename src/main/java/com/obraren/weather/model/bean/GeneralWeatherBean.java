/*
 * Combined weather for one city. PageConfigBean.toWeatherBean fills the real-time, 24-hour,
 * 15-day, reminder and keypoint fields and leaves the warnings, ad configs and rain reminder null.
 */
package com.obraren.weather.model.bean;

import java.util.List;

/**
 * 城市天气：实时、24小时、15天、预警、提醒与活动配置
 */
public class GeneralWeatherBean {

    /**
     * toWeatherBean sets this from the chosen forecast24HourWeather's own keypoint.
     */
    public String forecastKeypoint;//未来天气变化描述

    public RealTimeBean realTimeWeather;

    public Forecast24HourWeatherBean forecast24HourWeather;

    public List<Forecast15DayBean> forecast15DayWeathers;

    public List<EarlyWarningBean> earlyWarningWeathers;

    public List<PageConfigBean.WeatherPageDTO.ReminderResponse> weatherReminderResponses;

    public List<WeatherAdConfigsBean> weatherAdConfigs;

    public WeatherRainReminderBean weatherRainReminderBean;

    /**
     * 列表中的活动配置
     */
    public static class WeatherAdConfigsBean {
        public String activityId;
        public String videoUrl;
        public String date;
    }
}
