package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 生活指数
 */
public class LifeIndicesBean implements Serializable {

    public int lifeType;//指数类型，-1 为运营配置项（图标取 url）

    public String index;//指数名称

    public String value;

    public String level;

    public String copywriting;//说明文案

    public String url;//图标地址

    public String link;//点击跳转链接
}
