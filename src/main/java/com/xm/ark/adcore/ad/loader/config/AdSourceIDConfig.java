/*
 * Holds one ad platform's credentials and bidding mode, filled by fastjson from the keys named in
 * each @JSONField, and turns them into a list or a log string.
 */
package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilderUtils;
import unnamed.StringDecoder;

public class AdSourceIDConfig {
    /**
     * These are the accepted bidType values, and bidType starts at BIDDING_MODE_C2S, so a JSON
     * object without a bidType key keeps the value 2.
     */
    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;
    @JSONField(name = "platform")
    public String platform;
    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "appKey")
    public String appKey;
    @JSONField(name = "appSecret")
    public String appSecret;
    @JSONField(name = "appWebKey")
    public String appWebKey;
    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;

    public AdSourceIDConfig() {
    }

    /**
     * Returns the four credential strings in the fixed order appId, appKey, appSecret, appWebKey,
     * with nulls kept in place; platform and bidType are left out, so index 0 is always appId.
     */
    public List<String> toList() {
        List<String> list = new ArrayList<>();
        list.add(appId);
        list.add(appKey);
        list.add(appSecret);
        list.add(appWebKey);
        return list;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtils.appendField(sb, platform, '\'', "");
        StringBuilderUtils.appendField(sb, appId, '\'', "");
        StringBuilderUtils.appendField(sb, appKey, '\'', "");
        StringBuilderUtils.appendField(sb, appSecret, '\'', "");
        StringBuilderUtils.appendField(sb, appWebKey, '\'', "");
        return StringBuilderUtils.appendEnd(sb, bidType, '}');
    }
}
