/*
 * Brief weather for one city in the city list, keyed by cityCode. The temperature range and the
 * weather text are kept as strings.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 城市列表天气bean
 */
public class WeatherByCityListBean implements Serializable {
    private String cityCode;
    /**
     * Lower end of the range, paired with maxTemperature. Both are unparsed strings, so any
     * numeric comparison needs parsing first.
     */
    private String mixTemperature;
    private String maxTemperature;
    private String weather;

    public String getCityCode() {
        return cityCode;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
