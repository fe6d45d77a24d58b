/*
 * Carries an int status and a text string. It has plain accessors and a toString that writes the
 * status and then the single-quoted text through AdLogFormatter, closing with '}'.
 */
package com.obraren.weather.model.bean;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 降雨提醒模块的实体类
 */

public class WeatherRainReminderBean {
    private int status;
    private String weatherText;

    public int getStatus() {
        return status;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendInt(builder, status, "");
        return AdLogFormatter.appendQuotedAndClose(builder, weatherText, '\'', '}');
    }
}
