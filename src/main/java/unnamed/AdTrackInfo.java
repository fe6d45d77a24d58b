/*
 * Plain data holder for the tracking values of one ad-position request. Every field is public and
 * mutable, and there is no logic, so callers fill and read the fields directly.
 */
package unnamed;

/**
 * 广告位一次请求的打点数据：广告位配置、准备与取广告的时间、缓存状态、展示结果
 */
public class AdTrackInfo {
    public String productId;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String vAdPosId;
    public String vadPosName;
    public String stgId;
    public String stgName;
    public String crowdId;
    public String sessionId;
    public String adScene;
    /** -1 未知，1 使用了缓存 */
    public int cacheStatus;
    public long prepareTime;
    public long getTime;
    /**
     * The fields from here down describe the outcome: whether an ad was returned, its eCPM values
     * and the show result. The fields above describe the position, strategy and timing.
     */
    public boolean hasAd;
    public double adEcpm;
    public double adEcpmReveal;
    public boolean showResult;
    public String showMessage;
    /** 展示结果码：200 成功，否则为展示失败的错误码 */
    public int showCode;
}
