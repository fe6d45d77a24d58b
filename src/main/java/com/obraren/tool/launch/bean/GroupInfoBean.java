/*
 * Holds a strategy group's description and serializes the whole bean to JSON with fastjson.
 */
package com.obraren.tool.launch.bean;

import com.alibaba.fastjson.JSON;

/**
 * 策略配置分组
 */
public class GroupInfoBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
