/*
 * An air quality detail record filled by fastjson: pollutant readings, AQI, forecast text,
 * suggested measures, ranking and daily AQI ranges. Each field is bound to its JSON key through
 * @JSONField. @Keep stops shrinking from removing or renaming these members. getGasList turns the
 * six pollutant fields into display entries.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.weather.model.bean.RealTimeBean.AqiListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 空气质量详情bean
 */
@Keep
public class AirQualityBean {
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

    @JSONField(name = "aqiSuggestMeasures")
    public String aqiSuggestMeasures;

    @JSONField(name = "ranking")
    public int ranking;

    @JSONField(name = "rankTotal")
    public int rankTotal;

    /**
     * The entries reuse RealTimeBean.AqiListBean, so both beans share one range type. The list
     * stays null when the JSON lacks the key.
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;

    /**
     * This type is separate from RealTimeBean.GasBean even though the fields are identical, so the
     * two lists cannot be assigned to each other.
     */
    @Keep
    public static class GasBean {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "value")
        public int value;
    }

    /**
     * Each call builds a new list of exactly six entries in the fixed order pm25, pm10, so2, no2,
     * co, o3. The values are copied from the fields at call time, so later field changes do not
     * alter a list already returned.
     */
    public List<GasBean> getGasList() {
        List<GasBean> list = new ArrayList<>();
        // A fresh object is made for each entry. Reusing one object would leave all six list slots
        // pointing at the same entry, which would hold o3's value.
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
