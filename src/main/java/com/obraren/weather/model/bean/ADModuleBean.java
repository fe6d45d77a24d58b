/*
 * Plain data holder with two public string fields and no logic.
 */
package com.obraren.weather.model.bean;

/**
 * 列表中广告模块的配置：广告位与活动
 */
public class ADModuleBean {

    public String adPosition;

    public String activityId;
}
