/*
 * One day of the 15-day forecast, made of flat text fields plus nested value holders for
 * temperature, air quality, humidity, pressure, visibility, UV, wind and dressing. Every nested
 * holder also implements Serializable, because Java serialization of a day fails on any non-null
 * field whose class does not.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 15天预报中一天的天气
 */
public class Forecast15DayBean implements Serializable {

    public String date;

    public String daytimeWeather;//日间天气

    public String nightWeather;//夜间天气

    public String skyconValue;//天气

    public String skyconDesc;//天气描述

    public String weatherChangeDesc;//天气变化描述

    public TemperatureBean temperature;

    public AqiBean aqi;

    public HumidityBean humidity;

    public PressureBean pressure;

    public VisibilityBean visibility;

    public UltravioletBean ultraviolet;

    public WindSpeedBean windSpeed;

    public WindDirectionBean windDirection;

    public DressingBean dressing;//穿衣指数

    public String sunriseTime;

    public String sunsetTime;

    /**
     * UI state kept on the data object, so it is saved and restored along with the day when
     * serialized.
     */
    public boolean itemSelected;//列表中选中的一天

    public static class TemperatureBean implements Serializable {
        public int min;
        public int max;
        public int avg;
    }

    public static class AqiBean implements Serializable {
        public int avg;
        public String avgDesc;
    }

    /**
     * Humidity and pressure averages are stored as delivered text, unlike the int visibility
     * average, so reading them as numbers needs parsing.
     */
    public static class HumidityBean implements Serializable {
        public String avg;
    }

    public static class PressureBean implements Serializable {
        public String avg;
    }

    public static class VisibilityBean implements Serializable {
        public int avg;
    }

    public static class UltravioletBean implements Serializable {
        public String desc;
    }

    public static class WindSpeedBean implements Serializable {
        public String avgSpeed;
    }

    public static class DressingBean implements Serializable {
        public String index;
        public String desc;
    }

    public static class WindDirectionBean implements Serializable {
        public String avgDirection;
    }
}
