/*
 * Holds one city's weather snapshot as a serializable bean: current conditions, a warning list,
 * hourly entries, push entries, a realtime block, a publish time and a warning flag. Every field
 * is public and is also exposed through plain getters and setters. The receiver in this program
 * fills the current-weather part, serializes the whole object with fastjson and saves it. toString
 * joins all fields into one line for logging.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class StatusWeather implements Serializable {

    /**
     * 当前天气
     */
    public WeatherInfo currentWeather;
    /**
     * 天气预警
     */
    public List<EarlyWarningBean>   earlyWarningWeather;
    /**
     * 逐小时天气
     */
    public List<HoursWeather>       hoursWeather;
    /**
     * 推送天气
     */
    public List<PushWeatherInfo> weatherPushInfo;
    /**
     * 发布时间
     */
    public long publicTime;
    /**
     * 是否有天气预警
     */
    public boolean hasWeatherWarning;

    public RealTimeBean realTimeWeather;

    public WeatherInfo getCurrentWeather() {
        return currentWeather;
    }

    public List<EarlyWarningBean> getEarlyWarningWeather() {
        return earlyWarningWeather;
    }

    public List<HoursWeather> getHoursWeather() {
        return hoursWeather;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public RealTimeBean getRealTimeWeather() {
        return realTimeWeather;
    }

    public List<PushWeatherInfo> getWeatherPushInfo() {
        return weatherPushInfo;
    }

    public boolean isHasWeatherWarning() {
        return hasWeatherWarning;
    }

    public void setCurrentWeather(WeatherInfo currentWeather) {
        this.currentWeather = currentWeather;
    }

    public void setEarlyWarningWeather(List<EarlyWarningBean> earlyWarningWeather) {
        this.earlyWarningWeather = earlyWarningWeather;
    }

    public void setHasWeatherWarning(boolean hasWeatherWarning) {
        this.hasWeatherWarning = hasWeatherWarning;
    }

    public void setHoursWeather(List<HoursWeather> hoursWeather) {
        this.hoursWeather = hoursWeather;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public void setRealTimeWeather(RealTimeBean realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public void setWeatherPushInfo(List<PushWeatherInfo> weatherPushInfo) {
        this.weatherPushInfo = weatherPushInfo;
    }

    /**
     * Decoded labels are placed between the field values. Lists and nested beans print through
     * their own toString. A null field prints as "null" because StringBuilder.append(Object)
     * writes that for null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(currentWeather);
        builder.append(StringDecoder.decode(""));
        builder.append(hoursWeather);
        builder.append(StringDecoder.decode(""));
        builder.append(earlyWarningWeather);
        builder.append(StringDecoder.decode(""));
        builder.append(weatherPushInfo);
        builder.append(StringDecoder.decode(""));
        // The boolean goes through AdLogFormatter. The realtime block and publicTime follow it,
        // and the text ends with a literal '}'.
        AdLogFormatter.appendBoolean(builder, hasWeatherWarning, "");
        // publicTime is appended as a raw long number and is not formatted as a date.
        return builder.append(realTimeWeather).append(StringDecoder.decode("")).append(publicTime)
                .append('}').toString();
    }

    /**
     * 逐小时天气集合
     */
    public class HoursWeather implements Serializable {
        /**
         * Both fields are kept as plain strings. No parsing or format check is done on them here.
         */
        private String date;
        private String skyconType;

        public String getDate() {
            return date;
        }

        public String getSkyconType() {
            return skyconType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSkyconType(String skyconType) {
            this.skyconType = skyconType;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            // Each value is passed to AdLogFormatter with a single quote as the quote character.
            // The last call also receives '}' and returns the finished string.
            AdLogFormatter.appendQuoted(builder, date, '\'', "");
            return AdLogFormatter.appendQuotedAndClose(builder, skyconType, '\'', '}');
        }
    }
}
