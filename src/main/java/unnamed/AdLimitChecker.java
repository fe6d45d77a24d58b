/*
 * Runs three checks before an ad is shown: a daily total, a per-position-type limit and a
 * per-platform limit. Each check reads the show-limit config from the AdConfigManager2 singleton
 * and recorded show counts from the EventCounter singleton. It returns true only when a positive
 * limit exists and the count has reached it. A missing config, a missing platform-limit object or
 * a non-positive limit returns false. The position check parses its JSON limits once and stores
 * the map on the shared config object, so every later call reuses that map.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告层级限制检查器
 * 专门处理广告展示前的各种限制检查
 */
public final class AdLimitChecker {

    /**
     * Keeps no state: the adWorker argument is not stored, and every check reads the shared
     * singletons on each call.
     */
    public AdLimitChecker(AdWorker adWorker) {}

    /**
     * 检查单日展示上限是否已达到
     */
    public boolean isDailyLimitReached(PositionConfigBean.PositionConfigItem configItem) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        
        // The item and its platform must be non-null, because equals is called on the platform
        // string.
        String platform = configItem.getAdPlatform();
        
        // A platform that matches this decoded name skips the daily check and returns false before
        // any config is read.
        if (platform.equals(StringDecoder.decode(""))) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        AdConfigManager2 configManager = AdConfigManager2.InstanceHolder.INSTANCE;
        GlobalConfigBean.AdShowLimitConfig limitConfig = configManager.getAdShowLimitConfig();
        
        if (limitConfig != null) {
            // A null platform-limit object means no limits are set, so the method falls through to
            // false.
            GlobalConfigBean.AdShowLimitConfig.PlatformLimit platformLimit = limitConfig.parsePlatformLimit();
            if (platformLimit != null) {
                int maxCount = platformLimit.totalLimit;
                // A total of zero or less turns the daily check off.
                if (maxCount > 0) {
                    LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""), StringDecoder.decode("") + maxCount);

                    EventCounter eventCounter = EventCounter.Holder.INSTANCE;
                    int getSucc = eventCounter.getCount(StringDecoder.decode(""));
                    int loadSucc = eventCounter.getCount(StringDecoder.decode(""));
                    
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + getSucc);
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + loadSucc);
                    
                    // The daily show count is one event counter minus another. For example, counts
                    // of 12 and 4 give 8, and with a maxCount of 8 the check reports the limit
                    // reached.
                    int showNumDaily = getSucc - loadSucc;
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showNumDaily);
                    
                    // Reaching the limit exactly counts as reached, not only going past it.
                    if (showNumDaily >= maxCount) {
                        LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""), StringDecoder.decode(""));
                        return true;
                    } else {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        
        return false;
    }

    /**
     * 检查广告位层级展示上限是否已达到
     */
    public boolean isPositionLimitReached(PositionConfigBean.PositionConfigItem configItem) {
        // Like the daily check, this requires a non-null item and platform, and it exempts the
        // same kind of decoded platform match.
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

        String platform = configItem.getAdPlatform();
        int positionType = configItem.getAdPositionType();
        
        if (platform.equals(StringDecoder.decode(""))) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        AdConfigManager2 configManager = AdConfigManager2.InstanceHolder.INSTANCE;
        GlobalConfigBean.AdShowLimitConfig limitConfig = configManager.getAdShowLimitConfig();
        
        // The position check runs only when a platform-limit object also parses, even though that
        // object's values are not used below.
        if (limitConfig != null && limitConfig.parsePlatformLimit() != null) {
            // A status of zero turns off the per-position-type check completely.
            if (limitConfig.positionTypeLimitStatus != 0) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                
                EventCounter eventCounter = EventCounter.Holder.INSTANCE;
                AdConfigCache.TypeShowCounts currentCounter = eventCounter.getTypeShowCounts();
                ConcurrentHashMap<Integer, Integer> positionCounts = currentCounter.typeCounts;

                int showNumPosition = 0;
                // A position type with no entry in the shared type counts is treated as having
                // zero shows.
                if (!positionCounts.isEmpty() && positionCounts.containsKey(positionType)) {
                    Integer count = positionCounts.get(positionType);
                    if (count != null) {
                        showNumPosition = count;
                    }
                }

                String positionTypeLimit = limitConfig.positionTypeLimit;
                Map<Integer, Integer> positionTypeLimitMap;

                // A null limit string leaves the map null, and the code then goes to the "no limit
                // for this type" branch.
                if (positionTypeLimit == null) {
                    positionTypeLimitMap = null;
                } else {
                    // 首次使用时解析并缓存广告位类型上限配置
                    if (limitConfig.countMap == null) {
                        // Parsed only while countMap is null. After the first parse, a change to
                        // positionTypeLimit is ignored until countMap is cleared.
                        limitConfig.countMap = JSON.parseObject(positionTypeLimit, new IntegerMapTypeReference(limitConfig).getType());
                    }
                    positionTypeLimitMap = limitConfig.countMap;
                }
                
                // The map is keyed by position type, with the maximum show count as the value. For
                // example, type 3 with a limit of 5 and 5 recorded shows returns true.
                if (positionTypeLimitMap != null && positionTypeLimitMap.containsKey(positionType)) {
                    Integer maxCount = positionTypeLimitMap.get(positionType);
                    if (maxCount != null) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + maxCount);
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + showNumPosition);
                        
                        // A limit of zero or less for the type means that type has no limit.
                        if (maxCount > 0) {
                            if (showNumPosition >= maxCount) {
                                LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""), StringDecoder.decode(""));
                                return true;
                            } else {
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                            }
                        }
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                }
            } else {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        
        return false;
    }

    /**
     * 检查广告平台层级展示上限是否已达到
     */
    public boolean isPlatformLimitReached(PositionConfigBean.PositionConfigItem configItem) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

        // There is no exempt-platform early return here, unlike the other two checks.
        String platform = configItem.getAdPlatform();
        
        AdConfigManager2 configManager = AdConfigManager2.InstanceHolder.INSTANCE;
        GlobalConfigBean.AdShowLimitConfig limitConfig = configManager.getAdShowLimitConfig();
        
        if (limitConfig != null) {
            GlobalConfigBean.AdShowLimitConfig.PlatformLimit platformLimit = limitConfig.parsePlatformLimit();
            if (platformLimit != null) {
                // Platforms that match none of the four decoded names keep 0 and so are never
                // limited at this level.
                int maxCount = 0;
                if (platform.equals(StringDecoder.decode(""))) {
                    // Each of the four decoded names picks its own field: csjLimit, ksLimit,
                    // gdtLimit or bdLimit.
                    maxCount = platformLimit.csjLimit;
                } else if (platform.equals(StringDecoder.decode(""))) {
                    maxCount = platformLimit.ksLimit;
                } else if (platform.equals(StringDecoder.decode(""))) {
                    maxCount = platformLimit.gdtLimit;
                } else if (platform.equals(StringDecoder.decode(""))) {
                    maxCount = platformLimit.bdLimit;
                }
                
                if (maxCount > 0) {
                    LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""), StringDecoder.decode("") + platform + StringDecoder.decode("") + maxCount);

                    EventCounter eventCounter = EventCounter.Holder.INSTANCE;
                    // The platform's show count is read from EventCounter using the platform
                    // string itself as the key.
                    int showNumPlatform = eventCounter.getCount(platform);
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showNumPlatform);

                    if (showNumPlatform >= maxCount) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + platform + StringDecoder.decode(""));
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                        return true;
                    } else {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + platform + StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        
        return false;
    }
}
