/*
 * Fastjson model for one ranked city whose first four fields map to JSON keys of the same names.
 * sort and isLocationCity are excluded from parsing and output, so they default to 0 and false
 * until set.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 空气质量城市排行bean
 */
public class AqiRankBean implements Serializable {

    @JSONField(name = "city")
    public String city;

    @JSONField(name = "cityCode")
    public String cityCode;

    @JSONField(name = "prov")
    public String prov;

    @JSONField(name = "aqi")
    public int aqi;

    /**
     * 排名序号，由页面按排序方向计算
     */
    @JSONField(serialize = false, deserialize = false)
    public int sort;

    /**
     * 是否是当前定位城市，由页面计算
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isLocationCity;
}
