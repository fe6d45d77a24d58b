/*
 * Snapshot of current weather for the notification. It holds the place (city, province, location,
 * code), the temperature text, min and max, the sky condition and AQI. It is a plain holder with
 * accessors only.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 当前天气（通知栏天气）
 */
public class WeatherInfo implements Serializable {
    private String city;
    /**
     * The current temperature is text, unlike the int min and max, and is stored as given.
     */
    private String temperature;
    /**
     * min, max and aqi are ints that default to 0, so an unset value cannot be told apart from a
     * real reading of 0.
     */
    private int min;
    private int max;
    /**
     * skycon and skyconType are two separate strings, each set on its own.
     */
    private String skycon;
    private String skyconType;
    private int aqi;
    private String code;
    private String location;
    private String province;

    public String getCity() {
        return city;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getSkycon() {
        return skycon;
    }

    public String getSkyconType() {
        return skyconType;
    }

    public int getAqi() {
        return aqi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setSkyconType(String skyconType) {
        this.skyconType = skyconType;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
