/*
 * Holds one content placement's configuration as public fields that fastjson fills, with the five
 * ad-code fields read from differently named JSON keys. getChannelId reads only the first entry of
 * channelIds and turns it into an int. It falls back to DEFAULT_CHANNEL_BAIDU (1090) when the list
 * is null or empty, when that entry is empty, or when parsing fails. getSessionId creates a
 * session id through Preconditions.createSessionId on the first read that finds it empty, then
 * stores it so later reads return the same value.
 */
package com.xm.ark.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.Preconditions;

public class ContentConfig implements Serializable {
    public String stgId;
    public String sourceId;
    public String type;
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String audienceId;
    public String platform;
    public String adPosId;
    public String prdId;
    public String promoteId;
    public String style;

    /**
     * The JSON key differs from the field name, so each annotation decides which key fills the
     * field; changing an annotation's name breaks parsing of that id.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * 百度渠道
     **/
    public int getChannelId() {
        if (channelIds == null || channelIds.isEmpty()) {
            return IContentConstants.DEFAULT_CHANNEL_BAIDU;
        }

        String channelId = channelIds.get(0);
        if (TextUtils.isEmpty(channelId)) {
            return IContentConstants.DEFAULT_CHANNEL_BAIDU;
        }

        try {
            // Example: ["1022", "5"] yields 1022, while ["abc"] throws, the exception is swallowed
            // and 1090 is returned.
            int id = Integer.parseInt(channelId);
            return id;
        } catch (Exception e) {
        }
        return IContentConstants.DEFAULT_CHANNEL_BAIDU;
    }

    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        // An empty string counts as unset here, so setSessionId("") makes the next read create a
        // fresh id.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = Preconditions.createSessionId();
        }
        return sessionId;
    }
}
