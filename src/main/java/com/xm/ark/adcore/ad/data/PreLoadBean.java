/*
 * Maps the preload config from JSON with fastjson. "count" fills the maximum queue size, and
 * "positionList" fills AdConfigBean entries that each pair a source position id with a mix
 * position id. toString builds the text used to log an entry.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 预加载广告源位
 * <p>
 */
public class PreLoadBean {
    /**
     * 最大预加载数量
     */
    @JSONField(name = "count")
    public int adLoadQueueSize;
    
    /**
     * 广告源位信息
     */
    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;
    
    public static class AdConfigBean {
        
        /**
         * 广告源位ID
         */
        @JSONField(name = "positionId")
        public String adPosId;
        
        /**
         * 混合广告位ID
         */
        @JSONField(name = "mixPositionId")
        public String vAdPosId;
        
        @Override
        public String toString() {
            // Appends a fixed prefix, then adPosId and finally vAdPosId through AdLogFormatter, so
            // the source id always comes before the mix id.
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            AdLogFormatter.appendQuoted(sb, adPosId, '\'', "");
            return AdLogFormatter.appendQuotedToString(sb, vAdPosId, '\'', '}');
        }
    }
}
