/*
 * A Serializable record for one configuration entry: id, product id, description, code, a device
 * last-letter value, a config data string and a status, with plain getters and setters and no
 * validation. toString renders the fields in a fixed order as one brace-closed string.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class AbValueBean implements Serializable {

    private int code;
    private String configData;
    private String desc;
    private String deviceLastLetter;
    private int id;
    private String prdId;
    private int status;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public int getId() {
        return id;
    }

    public String getPrdId() {
        return prdId;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output order is id, prdId, desc, code, deviceLastLetter, configData, status, which
        // is not the declaration order. String fields are wrapped in single quotes by
        // appendQuoted, and ints go through appendInt. finishInt appends status and the closing
        // brace and returns the result.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendInt(sb, id, "");
        AdLogFormatter.appendQuoted(sb, prdId, '\'', "");
        AdLogFormatter.appendQuoted(sb, desc, '\'', "");
        AdLogFormatter.appendInt(sb, code, "");
        AdLogFormatter.appendQuoted(sb, deviceLastLetter, '\'', "");
        AdLogFormatter.appendQuoted(sb, configData, '\'', "");
        return AdLogFormatter.finishInt(sb, status, '}');
    }
}
