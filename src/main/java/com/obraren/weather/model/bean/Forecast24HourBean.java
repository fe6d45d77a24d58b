/*
 * One hour of the 24-hour forecast. Each value is wrapped in a small Serializable holder so the
 * hour can be serialized as a whole.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 24小时预报中一个小时的天气
 */
public class Forecast24HourBean implements Serializable {

    public String date;

    public TemperatureBean temperature;

    /**
     * This field is itself an object; its inner skyconValue and skyconDesc strings hold the value
     * and its description.
     */
    public SkyconBean skyconValue;//天气

    public AqiBean aqi;

    public WindDirectionBean windDirection;

    public WindSpeedBean windSpeed;

    public static class TemperatureBean implements Serializable {
        public int value;
    }

    public static class SkyconBean implements Serializable {
        public String skyconValue;
        public String skyconDesc;
    }

    public static class AqiBean implements Serializable {
        public int value;
        public String avgDesc;
    }

    public static class WindDirectionBean implements Serializable {
        public String avgDirection;
    }

    public static class WindSpeedBean implements Serializable {
        public String avgSpeed;
    }
}
