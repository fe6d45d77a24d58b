/*
 * The list of radar frames, read from the JSON key radarWeathers. Unlike its sibling beans, the
 * list is private and reached through the getter and setter.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 雷达天气bean
 */
public class RadarWeathersBean implements Serializable {

    @JSONField(name = "radarWeathers")
    private List<RadarImagesBean> radarWeathers;

    public List<RadarImagesBean> getRadarWeathers() {
        return radarWeathers;
    }

    public void setRadarWeathers(List<RadarImagesBean> radarWeathers) {
        this.radarWeathers = radarWeathers;
    }
}
