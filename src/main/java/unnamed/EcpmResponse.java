/*
 * Data holder bound by fastjson to a JSON response with two lists of eCPM entries, one keyed by ad
 * type and one by platform and ad unit. Both item types order themselves so that, after sorting,
 * entries are grouped by their key with the most recent execTime first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * ECPM响应数据实体类
 */
public class EcpmResponse {

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpmItem> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpmItem> adIdEcpmList;

    /**
     * 系列ECPM数据项
     */
    public static class SeriesEcpmItem implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        
        @JSONField(name = "ecpm")
        public String ecpm;
        
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Ad type ascending, then execTime descending: items of type 1 at times 100 and 200 sort
         * as 200, 100. Comparing with any other class throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            SeriesEcpmItem other = (SeriesEcpmItem) o;
            // 先比较adType
            if (this != other) {
                if (this.adType != other.adType) {
                    return Integer.compare(this.adType, other.adType);
                }
                // 再比较execTime
                return Long.compare(other.execTime, this.execTime);
            }
            return 0;
        }
    }

    /**
     * 广告ID ECPM数据项
     */
    public static class AdIdEcpmItem implements Comparable {
        @JSONField(name = "codeId")
        public String adUnitId;
        
        @JSONField(name = "adPlatform")
        public String adPlatform;
        
        @JSONField(name = "execTime")
        public long execTime;
        
        @JSONField(name = "ecpm")
        public String ecpm;
        
        /**
         * Platform, then unit id in string order, then newest execTime first; a null platform or
         * unit id throws NullPointerException.
         */
        @Override
        public int compareTo(Object o) {
            AdIdEcpmItem other = (AdIdEcpmItem) o;
            if (this != other) {
                // 先比较adPlatform
                if (!this.adPlatform.equals(other.adPlatform)) {
                    return this.adPlatform.compareTo(other.adPlatform);
                }
                // 再比较codeId
                if (!this.adUnitId.equals(other.adUnitId)) {
                    return this.adUnitId.compareTo(other.adUnitId);
                }
                // 最后比较execTime
                return Long.compare(other.execTime, this.execTime);
            }
            return 0;
        }
    }
}
