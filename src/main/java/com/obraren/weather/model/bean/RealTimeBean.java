/*
 * A Serializable current-weather snapshot filled by fastjson. It holds temperature, sky condition,
 * humidity, wind, pressure, UV and comfort indices with their descriptions, sun times, pollutant
 * readings, AQI with ranking, a change description, life indices and daily AQI ranges. The nested
 * types also implement Serializable, because Java serialization needs every object reachable
 * through a serialized field to be serializable. getGasList copies the six pollutant fields into a
 * fixed-order list.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 实时天气bean
 */
public class RealTimeBean implements Serializable {

    @JSONField(name = "temperature")
    public int temperature;

    @JSONField(name = "skycon")
    public String skycon;//天气

    /**
     * This is a double while temperature is an int, so the apparent temperature can carry a
     * fraction, for example 21.5 against 22.
     */
    @JSONField(name = "apparentTemperature")
    public double apparentTemperature;//体感温度

    /**
     * Humidity, pressure and wind values are held as text, so any unit or formatting in the JSON
     * passes through unchanged.
     */
    @JSONField(name = "humidity")
    public String humidity;

    @JSONField(name = "visibility")
    public int visibility;

    @JSONField(name = "skyconType")
    public String skyconType;//天气类型

    @JSONField(name = "daytimeWeather")
    public String daytimeWeather;//日间天气

    @JSONField(name = "nightWeather")
    public String nightWeather;//夜间天气

    @JSONField(name = "pressure")
    public String pressure;

    @JSONField(name = "windSpeed")
    public String windSpeed;

    @JSONField(name = "windDirection")
    public String windDirection;

    @JSONField(name = "reverseCode")
    public String reverseCode;//逆地址编码

    @JSONField(name = "ultravioletIndex")
    public int ultravioletIndex;//紫外线指数

    @JSONField(name = "ultravioletDesc")
    public String ultravioletDesc;

    @JSONField(name = "sunriseTime")
    public String sunriseTime;

    @JSONField(name = "sunsetTime")
    public String sunsetTime;

    @JSONField(name = "comfortIndex")
    public int comfortIndex;//舒适度指数

    @JSONField(name = "comfortDesc")
    public String comfortDesc;

    @JSONField(name = "pm25")
    public int pm25;

    @JSONField(name = "pm10")
    public int pm10;

    @JSONField(name = "so2")
    public int so2;

    @JSONField(name = "no2")
    public int no2;

    @JSONField(name = "co")
    public int co;

    @JSONField(name = "o3")
    public int o3;

    @JSONField(name = "aqi")
    public int aqi;

    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;

    public String aqiSuggestMeasures;

    @JSONField(name = "ranking")
    public int ranking;

    @JSONField(name = "rankTotal")
    public int rankTotal;

    @JSONField(name = "weatherChangeDesc")
    public String weatherChangeDesc;

    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;

    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;

    /**
     * This type is distinct from AirQualityBean.GasBean despite identical fields, so lists from
     * the two getGasList methods are not interchangeable.
     */
    public static class GasBean implements Serializable {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "value")
        public int value;
    }

    /**
     * Each daily entry holds avg, min and max AQI values, each with its own description.
     * AirQualityBean.aqiList reuses this type.
     */
    public static class AqiListBean implements Serializable {
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "min")
        public int min;
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "avgDesc")
        public String avgDesc;
        @JSONField(name = "minDesc")
        public String minDesc;
        @JSONField(name = "maxDesc")
        public String maxDesc;
    }

    /**
     * Each call returns a new list of exactly six entries in the order pm25, pm10, so2, no2, co,
     * o3. The values are copied at call time, so a returned list does not follow later field
     * changes.
     */
    public List<GasBean> getGasList() {
        List<GasBean> list = new ArrayList<>();
        // Each entry gets a new GasBean. Reusing one object would make all six slots the same
        // entry, which would end up holding o3's value.
        GasBean gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = pm25;
        list.add(gas);

        gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = pm10;
        list.add(gas);

        gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = so2;
        list.add(gas);

        gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = no2;
        list.add(gas);

        gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = co;
        list.add(gas);

        gas = new GasBean();
        gas.name = StringDecoder.decode("");
        gas.symbol = StringDecoder.decode("");
        gas.value = o3;
        list.add(gas);
        return list;
    }
}
