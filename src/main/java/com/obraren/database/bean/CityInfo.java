/*
 * Room stores each private field of this city row as a column through its getter and setter pair,
 * and writes the public uid field directly because it has no setter. The selection flag is
 * @Ignore, so it exists only in memory and is false on every row Room loads. toDisplayName is the
 * only method with logic: it picks which name the UI shows.
 */
package com.obraren.database.bean;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 用户添加的城市（表 cityinfo）：城市编码、名称、区县、省份、经纬度，以及列表排序 pid 和最近一次的天气
 */
@Entity
public class CityInfo {

    /**
     * Room treats uid 0 as unset and assigns a new key on insert, so new rows should leave it at
     * 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    private int pid;
    private String cityCode;
    private String name__cn;
    private String district_cn;
    private String province;
    private String latitude;
    private String longitude;
    private String road;
    private boolean done;
    private boolean remind;
    /**
     * Temperatures and weather are kept as display strings, so nothing in this class parses them
     * or attaches units.
     */
    private String mixTemperature;
    private String maxTemperature;
    private String weather;

    /** 城市列表中是否为选中状态（不入库） */
    @Ignore
    private boolean seleted;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName__cn() {
        return name__cn;
    }

    public void setName__cn(String name__cn) {
        this.name__cn = name__cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getUid() {
        return uid;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    /**
     * 显示用的名字：有区县时为区县名，否则为城市名
     */
    public String toDisplayName() {
        // TextUtils.isEmpty treats null and "" the same way, so a district_cn of "" falls back to
        // name__cn. If name__cn is also unset, the result is null.
        return TextUtils.isEmpty(district_cn) ? name__cn : district_cn;
    }
}
