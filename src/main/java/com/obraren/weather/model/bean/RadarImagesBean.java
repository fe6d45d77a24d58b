/*
 * One radar frame that holds only its image address, mapped from the JSON key image.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 雷达图片bean
 */
public class RadarImagesBean implements Serializable {

    @JSONField(name = "image")
    public String image;//雷达图片地址
}
