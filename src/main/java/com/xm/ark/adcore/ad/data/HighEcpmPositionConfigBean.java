/*
 * Maps the high-eCPM position config from JSON with fastjson. Entries under "errorPoolConfigs"
 * become ErrorPositionConfigItem and entries under "poolConfigs" become SuccessPositionConfigItem.
 * Both subclasses are empty, so the runtime class alone records which list an item came from.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 高价广告位包装类
 * 
 */
public class HighEcpmPositionConfigBean {
    
    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorConfigs;
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successConfigs;
    
    /**
     * 加载成功的高价广告配置
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }
    
    /**
     * 无广告返回时特殊处理的广告位配置
     */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
    
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        
        /**
         * 出价限制ecpm
         */
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;
        /**
         * 错误信息
         */
        @JSONField(name = "msg")
        public String errorMsg;
        
        /**
         * The answer comes from the runtime type: items from successConfigs return true, and those
         * from errorConfigs or a plain HighEcpmPositionConfigItem return false.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }
}
