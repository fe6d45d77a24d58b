/*
 * Wraps the hourly list with a summary text. The JSONField names equal the field names, so
 * fastjson maps the keys as named.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 24小时天气预报bean
 */
public class Forecast24HourWeatherBean implements Serializable {

    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;//未来天气变化描述

    @JSONField(name = "forecast24HourWeathers")
    public List<Forecast24HourBean> forecast24HourWeathers;
}
