/*
 * Holds one weather push message. The outer class wraps a single PushMsgDTO, and the nested class
 * carries temperatures, sky and air-quality descriptions, a level, a title, content, a code and a
 * style ID. The receiver turns a PushMsgDTO into JSON with fastjson and passes that text to
 * NotificationCheckActivity together with the style ID. Because fastjson reads the getters, the
 * accessor names decide the JSON keys. Both toString methods only build text for logging.
 */
package com.lorvaria.notification.bean;

import androidx.annotation.Keep;

import unnamed.StringBuilderHelper;
import unnamed.StringDecryptor;

@Keep
public class WeatherPushDataBean {

    private PushMsgDTO pushMsg;

    public PushMsgDTO getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PushMsgDTO pushMsg) {
        this.pushMsg = pushMsg;
    }

    @Override
    public String toString() {
        // The message is concatenated through its own toString, so an unset pushMsg prints as the
        // text null instead of throwing.
        return StringDecryptor.decrypt("") + pushMsg + "}";
    }

    @Keep
    public static class PushMsgDTO {
        private Integer temperatureRealTime;
        private Integer temperatureMin;
        private String title;
        private String aqiDesc;
        private String code;
        private String skyconDesc;
        private Integer level;
        private String skyconValue;
        private String content;
        /**
         * The receiver reads this value twice and passes it as two separate arguments to
         * NotificationCheckActivity.startActivity.
         */
        private int styleID;
        private Integer temperatureMax;

        public String getAqiDesc() {
            return aqiDesc;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public Integer getLevel() {
            return level;
        }

        public String getSkyconDesc() {
            return skyconDesc;
        }

        public String getSkyconValue() {
            return skyconValue;
        }

        public int getStyleID() {
            return styleID;
        }

        public Integer getTemperatureMax() {
            return temperatureMax;
        }

        public Integer getTemperatureMin() {
            return temperatureMin;
        }

        public Integer getTemperatureRealTime() {
            return temperatureRealTime;
        }

        public String getTitle() {
            return title;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setSkyconDesc(String skyconDesc) {
            this.skyconDesc = skyconDesc;
        }

        public void setSkyconValue(String skyconValue) {
            this.skyconValue = skyconValue;
        }

        public void setStyleID(int styleID) {
            this.styleID = styleID;
        }

        public void setTemperatureMax(Integer temperatureMax) {
            this.temperatureMax = temperatureMax;
        }

        public void setTemperatureMin(Integer temperatureMin) {
            this.temperatureMin = temperatureMin;
        }

        public void setTemperatureRealTime(Integer temperatureRealTime) {
            this.temperatureRealTime = temperatureRealTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // The fields are appended in a different order from their declarations. Integer fields
            // are appended directly and print null when unset, while the string fields go through
            // StringBuilderHelper.appendQuoted with a single-quote character.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decrypt(""));
            sb.append(temperatureRealTime);
            sb.append(StringDecryptor.decrypt(""));
            StringBuilderHelper.appendQuoted(sb, aqiDesc, '\'', "");
            StringBuilderHelper.appendQuoted(sb, skyconDesc, '\'', "");
            sb.append(level);
            sb.append(StringDecryptor.decrypt(""));
            sb.append(temperatureMax);
            sb.append(StringDecryptor.decrypt(""));
            sb.append(temperatureMin);
            sb.append(StringDecryptor.decrypt(""));
            StringBuilderHelper.appendQuoted(sb, title, '\'', "");
            StringBuilderHelper.appendQuoted(sb, code, '\'', "");
            StringBuilderHelper.appendQuoted(sb, skyconValue, '\'', "");
            StringBuilderHelper.appendQuoted(sb, content, '\'', "");
            // The builder, styleID and a closing brace are handed to
            // StringBuilderHelper.appendIntClose, and whatever that returns becomes the method's
            // result.
            return StringBuilderHelper.appendIntClose(sb, styleID, '}');
        }
    }
}
