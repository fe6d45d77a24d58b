/*
 * Receives the weather page split into typed pages and merges them into one GeneralWeatherBean,
 * taking each section from the first page that has it.
 */
package com.obraren.weather.model.bean;

import java.util.List;

/**
 * 天气页的分页配置，每页有类型与该页的天气数据
 */
public class PageConfigBean {

    public List<WeatherPageDTO> forecast15Page;

    /**
     * 把各页的数据合成一份城市天气
     */
    public GeneralWeatherBean toWeatherBean() {
        // Each field is filled by the first page, in list order, whose value is non-null, and
        // later pages never overwrite it. Example: page A (24h X, no real-time) followed by page B
        // (real-time R, 24h Y) gives real-time R and 24h X. A non-null empty list also counts as
        // present.
        GeneralWeatherBean bean = new GeneralWeatherBean();
        if (forecast15Page != null) {
            for (WeatherPageDTO page : forecast15Page) {
                if (page == null) {
                    continue;
                }
                if (bean.realTimeWeather == null) {
                    bean.realTimeWeather = page.realTimeWeather;
                }
                if (bean.forecast24HourWeather == null) {
                    bean.forecast24HourWeather = page.forecast24HourWeather;
                }
                if (bean.forecast15DayWeathers == null) {
                    bean.forecast15DayWeathers = page.forecast15DayWeathers;
                }
                if (bean.weatherReminderResponses == null) {
                    bean.weatherReminderResponses = page.weatherReminderResponses;
                }
            }
        }
        // The keypoint is read after the loop so it matches the 24-hour data that was kept. With a
        // null or empty page list, every field stays null.
        if (bean.forecast24HourWeather != null) {
            bean.forecastKeypoint = bean.forecast24HourWeather.forecastKeypoint;
        }
        return bean;
    }

    /**
     * 一页的配置
     */
    public static class WeatherPageDTO {

        public String type;

        public RealTimeBean realTimeWeather;

        public Forecast24HourWeatherBean forecast24HourWeather;

        public List<Forecast15DayBean> forecast15DayWeathers;

        public List<ReminderResponse> weatherReminderResponses;

        /**
         * 天气提醒
         */
        public static class ReminderResponse {
            public int status;
            public int type;
            public String weatherText;
            public String reminderText;
        }
    }
}
