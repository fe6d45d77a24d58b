/*
 * Holds the statistics for one ad on one ad position: the strategy and module config, the chosen
 * source and placement, several ECPM values, cache and pool comparison data, creative text, app
 * details, exposure counts and request and show timestamps. makeCommonStatisticsAdBean builds a
 * bean from a PositionConfigBean. The remaining fields are set through the accessors that Lombok's
 * @Data generates. The take methods turn the stored timestamps into durations and return 0 when a
 * timestamp is missing or the order is reversed. Because equals, hashCode and toString are written
 * out here, Lombok does not generate them; base-class state enters equals and hashCode only
 * through the super calls, and toString leaves it out.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import lombok.Data;
import unnamed.StringDecoder;

/**
 * @description C端项目ad相关统计字段
 */
@Keep
@Data
public class StatisticsAdBean extends StatisticsAdBaseBean {
    /**
     * StringDecoder.decode resolves these source tags once, when the class loads, so their text
     * exists only at run time; code that checks a tag should compare it with these constants
     * rather than with literal strings.
     */
    public final static String STG_FROM_REQUEST = StringDecoder.decode("");
    public final static String STG_FROM_CACHE = StringDecoder.decode("");
    public final static String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decode("");
    public final static String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decode("");
    public final static String AD_FROM_REQUEST = StringDecoder.decode("");
    public final static String AD_FROM_CACHE = StringDecoder.decode("");

    /**
     * 填充广告标识
     */
    public final static int FILL_TYPE_NORMAL = 0;
    /**
     * The fill-type codes are plain ints and nothing here checks them. FILL_TYPE_NORMAL is 0,
     * which is also the default of fillType, so a bean whose fillType was never set reads as a
     * normal fill.
     */
    public final static int FILL_TYPE_V_AD_POS = 1;
    public final static int FILL_TYPE_AD_SHARE_POOL = 2;
    public final static int FILL_TYPE_HIGH_ECPM_POOL = 3;


    /**
     * 限制类型
     */
    public final static int LIMIT_PRODUCT = 1;
    /**
     * The limit-type codes start at 1, so the int default 0 matches none of them.
     */
    public final static int LIMIT_AD_POS_TYPE = 2;
    public final static int LIMIT_SOURCE = 3;
    public final static int LIMIT_CODE_BIT = 4;


    /**
     * 属性配置
     */
    private String stgType;
    /**
     * makeCommonStatisticsAdBean copies stgId, stgName, crowdId, adModule and adModuleName from
     * the position config. stgType, configResultCode and configResultMessage are not set anywhere
     * in this class.
     */
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    /**
     * Defaults to 0 until it is set, and equals and hashCode compare it as a raw int.
     */
    private int configResultCode;
    private String configResultMessage;
    /**
     * 广告展示顺序
     */
    private int impressionOrder;
    /**
     * 批量请求后填充个数
     */
    private int fillCount;
    /**
     * 调用请求类型
     */
    private String unitRequestType;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 广告渠道id
     */
    private String sourceId;
    /**
     * 广告平台id
     */
    private String placementId;
    /**
     * 广告平台标识
     */
    private String mediation;
    /**
     * 广告平台标识id
     */
    private String mediationId;
    /**
     * 填充广告位
     */
    private String fillAdpos;
    /**
     * 广告样式
     */
    private String adStyle;
    /**
     * 广告样式名称
     */
    private String adStyleName;
    /**
     * 广告模式
     */
    private String adMode;
    /**
     * 广告优先级 （设定分阶梯）
     */
    private String priority;
    /**
     * 权重值
     */
    private int weight;
    /**
     * 广告ecpm
     */
    private double adEcpm;
    /**
     * ecpm为0时使用的价格
     */
    private double adEcpmReveal;
    /**
     * 广告主
     */
    private String advertiser;
    /**
     * 标题
     */
    private String adTitle;
    /**
     * 介绍
     */
    private String adDesc;
    /**
     * adIcon and adImage are plain strings, and equals, hashCode and toString include them like
     * the other creative text fields.
     */
    private String adIcon;
    private String adImage;

    //请求相关
    private String placementRequestId;//请求唯一id

    //缓存相关
    private String cachePlacementId;
    private String cacheSourceId;
    private String cachePlacementPriority;
    /**
     * The cached placement ECPM starts at -1, not 0, so an unset value never matches a real zero
     * bid in equals or hashCode, and toString prints -1.0 for it.
     */
    private double cachePlacementEcpm = -1;

    /**
     * The current-placement fields mirror the cache fields above, so a cached candidate and the
     * current one can be recorded side by side in the same bean.
     */
    private String currentPlacementId;
    private String currentSourceId;
    private String currentPlacementPriority;
    /**
     * Also starts at -1; equals compares it with Double.compare like the cache ECPM.
     */
    private double currentPlacementEcpm = -1;
    /**
     * Both pool ECPM fields start at -1 and take part in equals and hashCode through their raw
     * double bits.
     */
    private double adPoolCachePlacementEcpm = -1;//广告池ecpm
    private double winAdPoolCachePlacementEcpm = -1;//广告池最高ecpm
    /**
     * The default of 0 and the Integer.MAX_VALUE default of ecpmLimit hold only until
     * makeCommonStatisticsAdBean replaces both with values from the position config.
     */
    private int showLimit = 0;//展现量上限
    private int ecpmLimit = Integer.MAX_VALUE;//Ecpm上限
    /**
     * This is a boxed Double, so it can be null; equals compares it with Double.equals after a
     * null check, and hashCode uses 43 when it is null.
     */
    private Double promotionPrdEcpm;

    /**
     * adpoolAdposId is a plain string with no default, and equals and hashCode treat it as null
     * until it is set.
     */
    private String adpoolAdposId;
    private String adSdkVersionName;
    /**
     * An int with no default, so it reads 0 until it is set.
     */
    private int adSdkVersionCode;
    //渠道相关的
    private String aderIds;
    /**
     * 广告app相名称
     */
    private String adAppName;
    /**
     * 广告app开发者名称
     */
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adReflectionAbnormalClassName;
    private String projectId;
    /**
     * Lombok names the getters of these boolean fields isSubPackage() and isSourceRequestUpload(),
     * and equals, hashCode and toString call them by those names.
     */
    private boolean isSubPackage;
    private boolean isSourceRequestUpload;
    /**
     * The field is marked deprecated but equals, hashCode and toString still include it, so two
     * beans that differ only in csjRequestId are not equal.
     */
    @Deprecated
    private String csjRequestId;
    /**
     * sourceSessionId is the last field that equals checks and the last one that hashCode mixes
     * in.
     */
    private String sourceSessionId;

    /**
     * Both exposure counts are ints that default to 0, and equals and hashCode compare them
     * directly.
     */
    private int todayImpTimes;//今日曝光量
    private int totalImpTimes;//总曝光量

    /**
     * The JSONObject is compared with its own equals and hashCode methods, after a null check.
     */
    private JSONObject eventDataJsonObject;
    private boolean isInstall;

    /**
     * Holds one of the FILL_TYPE_ codes above, but any int is accepted.
     */
    private int fillType;

    /**
     * The take methods treat a value of 0 or less in these timestamps as "not recorded". A request
     * duration is reported only once startRequestTime is positive.
     */
    private long startRequestTime;
    private long finishRequestTime;

    /**
     * startShowTime is subtracted from SystemClock.uptimeMillis() in the click, close, reward and
     * reward-close takes, so it must be set from the same clock for those durations to mean
     * anything. finishRequestTime and startRequestTime are only subtracted from each other and
     * from startShowTime.
     */
    private long startShowTime;
    private long cacheTake;

    //分层最优等待时间
    private long stratifyBestWaiting = -1;

    /**
     * impressionType and unitRequestNum are included in equals, hashCode and toString but take no
     * part in any computed value here.
     */
    private String impressionType;
    private int unitRequestNum;

    /**
     * 初始化公共的StatisticsAdBean
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean item) {
        // The position config must be non-null, because its getters are called right away. Every
        // value is read once, so later changes to item do not reach this bean.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // The ad-position id, name and type setters are not declared in this class, so they belong
        // to StatisticsAdBaseBean; those values count in equals and hashCode only through
        // super.equals and super.hashCode.
        statisticsAdBean.setAdPosDbId(item.getCpAdPosId());
        statisticsAdBean.setvAdPosId(item.getVAdPosId());
        statisticsAdBean.setvAdPosName(item.getVadPosName());
        statisticsAdBean.setAdPosName(item.getAdPosName());
        statisticsAdBean.setAdPositionType(item.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(item.getAdPositionTypeName());
        statisticsAdBean.setStgId(item.getStgId());
        statisticsAdBean.setStgName(item.getStgName());
        statisticsAdBean.setCrowdId(item.getCrowdId());
        statisticsAdBean.setAdModule(item.getModuleId());
        statisticsAdBean.setAdModuleName(item.getModuleName());
        // These two calls replace the class defaults, Integer.MAX_VALUE for ecpmLimit and 0 for
        // showLimit, with the limits from the config.
        statisticsAdBean.setEcpmLimit(item.getEcpmLimit());
        statisticsAdBean.setShowLimit(item.getShowLimit());
        // Every field not copied above keeps its declared default, for example -1 for the four
        // cache and pool ECPM fields, -1 for stratifyBestWaiting and 0 for fillType.
        return statisticsAdBean;
    }

    /**
     * Returns adEcpm unless it equals 0, in which case it returns adEcpmReveal. For example,
     * adEcpm 0 with adEcpmReveal 1.5 gives 1.5, and adEcpm 2.0 gives 2.0 whatever the reveal price
     * is. A value of -0.0 also counts as 0 here.
     */
    public double getTrueEcpm() {
        return this.getAdEcpm() == 0 ? this.getAdEcpmReveal() : this.getAdEcpm();
    }

    /**
     * Returns finishRequestTime minus startRequestTime, never below 0. For example, a start of
     * 1000 and a finish of 1250 give 250. If the request never started (start of 0 or less), the
     * result is 0. If it started but has not finished, 0 - 1000 is clamped to 0.
     */
    public long getAdRequestTake() {
        if (startRequestTime <= 0) {
            return 0;
        }
        return Math.max(0, finishRequestTime - startRequestTime);
    }

    /**
     * Measures from the end of the request to the start of the show. It returns 0 when the request
     * has no finish time, and it also returns 0 when the show has not started: with a finish of
     * 1250 and a startShowTime of 0, the raw -1250 is clamped to 0.
     */
    public long getAdImpressionTake() {
        if (finishRequestTime <= 0) {
            return 0;
        }
        return Math.max(0, startShowTime - finishRequestTime);
    }

    /**
     * Unlike the two takes above, this one is measured against the current
     * SystemClock.uptimeMillis(), so each call returns a larger value and should happen at the
     * moment of the click. uptimeMillis does not advance while the device is in deep sleep.
     * Example: a show at 5000 and a click at uptime 8200 give 3200.
     */
    public long getAdClickTake() {
        if (startShowTime <= 0) {
            return 0;
        }
        return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    /**
     * Same calculation as the click take: time since the show started, read at the moment of the
     * call, and 0 when no show time is recorded.
     */
    public long getAdCloseTake() {
        if (startShowTime <= 0) {
            return 0;
        }
        return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    /**
     * Same calculation again. The reward take is only as accurate as the moment this getter is
     * called, because it reads the clock when called.
     */
    public long getAdRewardTake() {
        if (startShowTime <= 0) {
            return 0;
        }
        return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    /**
     * Same calculation as the other show-relative takes. The clamp to 0 covers the case where
     * startShowTime comes from a different clock and lies ahead of the current uptime.
     */
    public long getAdRewardCloseTake() {
        if (startShowTime <= 0) {
            return 0;
        }
        return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    /**
     * The equality check is mirrored: equals asks the other object's canEqual to accept this one.
     * A subclass that adds fields can override canEqual to refuse plain StatisticsAdBean
     * instances, which keeps equals symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof StatisticsAdBean;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is a quick success before any field is read.
        if (o == this) {
            return true;
        }
        // Any other type, and null, is rejected here, because instanceof is false for null.
        if (!(o instanceof StatisticsAdBean)) {
            return false;
        }
        StatisticsAdBean other = (StatisticsAdBean) o;
        // The check runs on the other object, so a subclass that overrides canEqual can veto the
        // comparison even when this object would accept it.
        if (!other.canEqual(this)) {
            return false;
        }
        // The base-class fields, such as the ad-position data set by makeCommonStatisticsAdBean,
        // are checked only by this call.
        if (!super.equals(o)) {
            return false;
        }
        // The int, long and boolean fields are compared with == or != through their getters,
        // before any object field is touched.
        if (getConfigResultCode() != other.getConfigResultCode()) {
            return false;
        }
        if (getStratifyBestWaiting() != other.getStratifyBestWaiting()) {
            return false;
        }
        if (getFillCount() != other.getFillCount()) {
            return false;
        }
        if (getUnitRequestNum() != other.getUnitRequestNum()) {
            return false;
        }
        if (getImpressionOrder() != other.getImpressionOrder()) {
            return false;
        }
        if (getAdType() != other.getAdType()) {
            return false;
        }
        if (getWeight() != other.getWeight()) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN, while 0.0 and -0.0 count as
        // different. Example: an adEcpm of 0.0 against -0.0 gives a non-zero compare result, and
        // equals returns false.
        if (Double.compare(getAdEcpm(), other.getAdEcpm()) != 0) {
            return false;
        }
        if (Double.compare(getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) {
            return false;
        }
        if (getStartRequestTime() != other.getStartRequestTime()) {
            return false;
        }
        if (getFinishRequestTime() != other.getFinishRequestTime()) {
            return false;
        }
        if (getStartShowTime() != other.getStartShowTime()) {
            return false;
        }
        // The cache and pool ECPM fields go through the same Double.compare rule, so two beans
        // that both still hold the default -1 are equal on these fields.
        if (Double.compare(getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0) {
            return false;
        }
        if (Double.compare(getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0) {
            return false;
        }
        if (getAdSdkVersionCode() != other.getAdSdkVersionCode()) {
            return false;
        }
        if (getTodayImpTimes() != other.getTodayImpTimes()) {
            return false;
        }
        if (getTotalImpTimes() != other.getTotalImpTimes()) {
            return false;
        }
        if (getCacheTake() != other.getCacheTake()) {
            return false;
        }
        if (Double.compare(getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0) {
            return false;
        }
        if (Double.compare(getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0) {
            return false;
        }
        if (getShowLimit() != other.getShowLimit()) {
            return false;
        }
        if (getEcpmLimit() != other.getEcpmLimit()) {
            return false;
        }
        if (isSubPackage() != other.isSubPackage()) {
            return false;
        }
        if (isSourceRequestUpload() != other.isSourceRequestUpload()) {
            return false;
        }
        if (isInstall() != other.isInstall()) {
            return false;
        }
        if (getFillType() != other.getFillType()) {
            return false;
        }
        // A null promotionPrdEcpm equals only another null. Otherwise Double.equals decides, which
        // follows the same bit-level rule as Double.compare.
        if (getPromotionPrdEcpm() == null ? other.getPromotionPrdEcpm() != null
                : !getPromotionPrdEcpm().equals(other.getPromotionPrdEcpm())) {
            return false;
        }
        // Each string field uses the same null-safe pattern: both null is equal, one null is not,
        // and otherwise String.equals decides, which is case-sensitive.
        if (getStgType() == null ? other.getStgType() != null : !getStgType().equals(other.getStgType())) {
            return false;
        }
        if (getStgId() == null ? other.getStgId() != null : !getStgId().equals(other.getStgId())) {
            return false;
        }
        if (getStgName() == null ? other.getStgName() != null : !getStgName().equals(other.getStgName())) {
            return false;
        }
        if (getCrowdId() == null ? other.getCrowdId() != null : !getCrowdId().equals(other.getCrowdId())) {
            return false;
        }
        if (getAdModule() == null ? other.getAdModule() != null : !getAdModule().equals(other.getAdModule())) {
            return false;
        }
        if (getAdModuleName() == null ? other.getAdModuleName() != null
                : !getAdModuleName().equals(other.getAdModuleName())) {
            return false;
        }
        if (getConfigResultMessage() == null ? other.getConfigResultMessage() != null
                : !getConfigResultMessage().equals(other.getConfigResultMessage())) {
            return false;
        }
        if (getImpressionType() == null ? other.getImpressionType() != null
                : !getImpressionType().equals(other.getImpressionType())) {
            return false;
        }
        if (getUnitRequestType() == null ? other.getUnitRequestType() != null
                : !getUnitRequestType().equals(other.getUnitRequestType())) {
            return false;
        }
        if (getSourceId() == null ? other.getSourceId() != null : !getSourceId().equals(other.getSourceId())) {
            return false;
        }
        if (getPlacementId() == null ? other.getPlacementId() != null
                : !getPlacementId().equals(other.getPlacementId())) {
            return false;
        }
        if (getMediation() == null ? other.getMediation() != null : !getMediation().equals(other.getMediation())) {
            return false;
        }
        if (getMediationId() == null ? other.getMediationId() != null
                : !getMediationId().equals(other.getMediationId())) {
            return false;
        }
        if (getAdStyle() == null ? other.getAdStyle() != null : !getAdStyle().equals(other.getAdStyle())) {
            return false;
        }
        if (getAdStyleName() == null ? other.getAdStyleName() != null
                : !getAdStyleName().equals(other.getAdStyleName())) {
            return false;
        }
        if (getAdMode() == null ? other.getAdMode() != null : !getAdMode().equals(other.getAdMode())) {
            return false;
        }
        if (getPriority() == null ? other.getPriority() != null : !getPriority().equals(other.getPriority())) {
            return false;
        }
        if (getAdvertiser() == null ? other.getAdvertiser() != null
                : !getAdvertiser().equals(other.getAdvertiser())) {
            return false;
        }
        if (getAdTitle() == null ? other.getAdTitle() != null : !getAdTitle().equals(other.getAdTitle())) {
            return false;
        }
        if (getAdDesc() == null ? other.getAdDesc() != null : !getAdDesc().equals(other.getAdDesc())) {
            return false;
        }
        if (getAdIcon() == null ? other.getAdIcon() != null : !getAdIcon().equals(other.getAdIcon())) {
            return false;
        }
        if (getAdImage() == null ? other.getAdImage() != null : !getAdImage().equals(other.getAdImage())) {
            return false;
        }
        if (getCachePlacementId() == null ? other.getCachePlacementId() != null
                : !getCachePlacementId().equals(other.getCachePlacementId())) {
            return false;
        }
        if (getCacheSourceId() == null ? other.getCacheSourceId() != null
                : !getCacheSourceId().equals(other.getCacheSourceId())) {
            return false;
        }
        if (getCachePlacementPriority() == null ? other.getCachePlacementPriority() != null
                : !getCachePlacementPriority().equals(other.getCachePlacementPriority())) {
            return false;
        }
        if (getCurrentPlacementId() == null ? other.getCurrentPlacementId() != null
                : !getCurrentPlacementId().equals(other.getCurrentPlacementId())) {
            return false;
        }
        if (getCurrentSourceId() == null ? other.getCurrentSourceId() != null
                : !getCurrentSourceId().equals(other.getCurrentSourceId())) {
            return false;
        }
        if (getCurrentPlacementPriority() == null ? other.getCurrentPlacementPriority() != null
                : !getCurrentPlacementPriority().equals(other.getCurrentPlacementPriority())) {
            return false;
        }
        if (getAdpoolAdposId() == null ? other.getAdpoolAdposId() != null
                : !getAdpoolAdposId().equals(other.getAdpoolAdposId())) {
            return false;
        }
        if (getAdSdkVersionName() == null ? other.getAdSdkVersionName() != null
                : !getAdSdkVersionName().equals(other.getAdSdkVersionName())) {
            return false;
        }
        if (getAderIds() == null ? other.getAderIds() != null : !getAderIds().equals(other.getAderIds())) {
            return false;
        }
        if (getAdAppName() == null ? other.getAdAppName() != null : !getAdAppName().equals(other.getAdAppName())) {
            return false;
        }
        if (getAdAppDeveloperName() == null ? other.getAdAppDeveloperName() != null
                : !getAdAppDeveloperName().equals(other.getAdAppDeveloperName())) {
            return false;
        }
        if (getAdAppPackageName() == null ? other.getAdAppPackageName() != null
                : !getAdAppPackageName().equals(other.getAdAppPackageName())) {
            return false;
        }
        if (getAdReflectionAbnormalClassName() == null ? other.getAdReflectionAbnormalClassName() != null
                : !getAdReflectionAbnormalClassName().equals(other.getAdReflectionAbnormalClassName())) {
            return false;
        }
        if (getProjectId() == null ? other.getProjectId() != null : !getProjectId().equals(other.getProjectId())) {
            return false;
        }
        // The deprecated request id still takes part, so a difference in it alone makes two beans
        // unequal.
        if (getCsjRequestId() == null ? other.getCsjRequestId() != null
                : !getCsjRequestId().equals(other.getCsjRequestId())) {
            return false;
        }
        if (getPlacementRequestId() == null ? other.getPlacementRequestId() != null
                : !getPlacementRequestId().equals(other.getPlacementRequestId())) {
            return false;
        }
        // The event JSON object is compared with JSONObject's own equals, after the same null
        // check as the strings.
        if (getEventDataJsonObject() == null ? other.getEventDataJsonObject() != null
                : !getEventDataJsonObject().equals(other.getEventDataJsonObject())) {
            return false;
        }
        if (getFillAdpos() == null ? other.getFillAdpos() != null : !getFillAdpos().equals(other.getFillAdpos())) {
            return false;
        }
        if (getSourceSessionId() == null ? other.getSourceSessionId() != null
                : !getSourceSessionId().equals(other.getSourceSessionId())) {
            return false;
        }
        // Reached only when the superclass and every field checked above match.
        return true;
    }

    @Override
    public int hashCode() {
        // The multiplier 59 and the constants 79, 97 and 43 match the equals logic: any two beans
        // that equals accepts hash the same, because both methods read the same fields.
        final int prime = 59;
        // The hash starts from the base-class hash, so the position data from the superclass
        // changes the result just as it changes equals.
        int result = super.hashCode();
        result = result * prime + getConfigResultCode();
        long stratifyBestWaiting = getStratifyBestWaiting();
        // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits and then
        // truncating. For example, 0x100000002 becomes 2 XOR 1 = 3. The result of -1 for an unset
        // stratifyBestWaiting becomes 0.
        result = result * prime + (int) (stratifyBestWaiting ^ stratifyBestWaiting >>> 32);
        result = result * prime + getFillCount();
        result = result * prime + getUnitRequestNum();
        result = result * prime + getImpressionOrder();
        result = result * prime + getAdType();
        result = result * prime + getWeight();
        // A double is hashed through its raw bits from Double.doubleToLongBits, which agrees with
        // the Double.compare test in equals. As a result, 0.0 and -0.0 get different hashes, and
        // so do the beans that hold them.
        long adEcpmBits = Double.doubleToLongBits(getAdEcpm());
        result = result * prime + (int) (adEcpmBits ^ adEcpmBits >>> 32);
        long adEcpmRevealBits = Double.doubleToLongBits(getAdEcpmReveal());
        result = result * prime + (int) (adEcpmRevealBits ^ adEcpmRevealBits >>> 32);
        long startRequestTime = getStartRequestTime();
        result = result * prime + (int) (startRequestTime ^ startRequestTime >>> 32);
        long finishRequestTime = getFinishRequestTime();
        result = result * prime + (int) (finishRequestTime ^ finishRequestTime >>> 32);
        long startShowTime = getStartShowTime();
        result = result * prime + (int) (startShowTime ^ startShowTime >>> 32);
        long cachePlacementEcpmBits = Double.doubleToLongBits(getCachePlacementEcpm());
        result = result * prime + (int) (cachePlacementEcpmBits ^ cachePlacementEcpmBits >>> 32);
        long currentPlacementEcpmBits = Double.doubleToLongBits(getCurrentPlacementEcpm());
        result = result * prime + (int) (currentPlacementEcpmBits ^ currentPlacementEcpmBits >>> 32);
        result = result * prime + getAdSdkVersionCode();
        result = result * prime + getTodayImpTimes();
        result = result * prime + getTotalImpTimes();
        long cacheTake = getCacheTake();
        result = result * prime + (int) (cacheTake ^ cacheTake >>> 32);
        long adPoolCachePlacementEcpmBits = Double.doubleToLongBits(getAdPoolCachePlacementEcpm());
        result = result * prime + (int) (adPoolCachePlacementEcpmBits ^ adPoolCachePlacementEcpmBits >>> 32);
        long winAdPoolCachePlacementEcpmBits = Double.doubleToLongBits(getWinAdPoolCachePlacementEcpm());
        result = result * prime + (int) (winAdPoolCachePlacementEcpmBits ^ winAdPoolCachePlacementEcpmBits >>> 32);
        result = result * prime + getShowLimit();
        result = result * prime + getEcpmLimit();
        // A boolean adds 79 when true and 97 when false, so the two states shift the result by
        // different amounts.
        result = result * prime + (isSubPackage() ? 79 : 97);
        result = result * prime + (isSourceRequestUpload() ? 79 : 97);
        result = result * prime + (isInstall() ? 79 : 97);
        result = result * prime + getFillType();
        Double promotionPrdEcpm = getPromotionPrdEcpm();
        // A null object field adds 43. Otherwise the field's own hashCode is added.
        result = result * prime + (promotionPrdEcpm == null ? 43 : promotionPrdEcpm.hashCode());
        String stgType = getStgType();
        result = result * prime + (stgType == null ? 43 : stgType.hashCode());
        String stgId = getStgId();
        result = result * prime + (stgId == null ? 43 : stgId.hashCode());
        String stgName = getStgName();
        result = result * prime + (stgName == null ? 43 : stgName.hashCode());
        String crowdId = getCrowdId();
        result = result * prime + (crowdId == null ? 43 : crowdId.hashCode());
        String adModule = getAdModule();
        result = result * prime + (adModule == null ? 43 : adModule.hashCode());
        String adModuleName = getAdModuleName();
        result = result * prime + (adModuleName == null ? 43 : adModuleName.hashCode());
        String configResultMessage = getConfigResultMessage();
        result = result * prime + (configResultMessage == null ? 43 : configResultMessage.hashCode());
        String impressionType = getImpressionType();
        result = result * prime + (impressionType == null ? 43 : impressionType.hashCode());
        String unitRequestType = getUnitRequestType();
        result = result * prime + (unitRequestType == null ? 43 : unitRequestType.hashCode());
        String sourceId = getSourceId();
        result = result * prime + (sourceId == null ? 43 : sourceId.hashCode());
        String placementId = getPlacementId();
        result = result * prime + (placementId == null ? 43 : placementId.hashCode());
        String mediation = getMediation();
        result = result * prime + (mediation == null ? 43 : mediation.hashCode());
        String mediationId = getMediationId();
        result = result * prime + (mediationId == null ? 43 : mediationId.hashCode());
        String adStyle = getAdStyle();
        result = result * prime + (adStyle == null ? 43 : adStyle.hashCode());
        String adStyleName = getAdStyleName();
        result = result * prime + (adStyleName == null ? 43 : adStyleName.hashCode());
        String adMode = getAdMode();
        result = result * prime + (adMode == null ? 43 : adMode.hashCode());
        String priority = getPriority();
        result = result * prime + (priority == null ? 43 : priority.hashCode());
        String advertiser = getAdvertiser();
        result = result * prime + (advertiser == null ? 43 : advertiser.hashCode());
        String adTitle = getAdTitle();
        result = result * prime + (adTitle == null ? 43 : adTitle.hashCode());
        String adDesc = getAdDesc();
        result = result * prime + (adDesc == null ? 43 : adDesc.hashCode());
        String adIcon = getAdIcon();
        result = result * prime + (adIcon == null ? 43 : adIcon.hashCode());
        String adImage = getAdImage();
        result = result * prime + (adImage == null ? 43 : adImage.hashCode());
        String cachePlacementId = getCachePlacementId();
        result = result * prime + (cachePlacementId == null ? 43 : cachePlacementId.hashCode());
        String cacheSourceId = getCacheSourceId();
        result = result * prime + (cacheSourceId == null ? 43 : cacheSourceId.hashCode());
        String cachePlacementPriority = getCachePlacementPriority();
        result = result * prime + (cachePlacementPriority == null ? 43 : cachePlacementPriority.hashCode());
        String currentPlacementId = getCurrentPlacementId();
        result = result * prime + (currentPlacementId == null ? 43 : currentPlacementId.hashCode());
        String currentSourceId = getCurrentSourceId();
        result = result * prime + (currentSourceId == null ? 43 : currentSourceId.hashCode());
        String currentPlacementPriority = getCurrentPlacementPriority();
        result = result * prime + (currentPlacementPriority == null ? 43 : currentPlacementPriority.hashCode());
        String adpoolAdposId = getAdpoolAdposId();
        result = result * prime + (adpoolAdposId == null ? 43 : adpoolAdposId.hashCode());
        String adSdkVersionName = getAdSdkVersionName();
        result = result * prime + (adSdkVersionName == null ? 43 : adSdkVersionName.hashCode());
        String aderIds = getAderIds();
        result = result * prime + (aderIds == null ? 43 : aderIds.hashCode());
        String adAppName = getAdAppName();
        result = result * prime + (adAppName == null ? 43 : adAppName.hashCode());
        String adAppDeveloperName = getAdAppDeveloperName();
        result = result * prime + (adAppDeveloperName == null ? 43 : adAppDeveloperName.hashCode());
        String adAppPackageName = getAdAppPackageName();
        result = result * prime + (adAppPackageName == null ? 43 : adAppPackageName.hashCode());
        String adReflectionAbnormalClassName = getAdReflectionAbnormalClassName();
        result = result * prime
                + (adReflectionAbnormalClassName == null ? 43 : adReflectionAbnormalClassName.hashCode());
        String projectId = getProjectId();
        result = result * prime + (projectId == null ? 43 : projectId.hashCode());
        String csjRequestId = getCsjRequestId();
        result = result * prime + (csjRequestId == null ? 43 : csjRequestId.hashCode());
        String placementRequestId = getPlacementRequestId();
        result = result * prime + (placementRequestId == null ? 43 : placementRequestId.hashCode());
        // The JSONObject adds its own hashCode, or 43 when it is null.
        JSONObject eventDataJsonObject = getEventDataJsonObject();
        result = result * prime + (eventDataJsonObject == null ? 43 : eventDataJsonObject.hashCode());
        String fillAdpos = getFillAdpos();
        result = result * prime + (fillAdpos == null ? 43 : fillAdpos.hashCode());
        String sourceSessionId = getSourceSessionId();
        result = result * prime + (sourceSessionId == null ? 43 : sourceSessionId.hashCode());
        // int overflow during the multiply-and-add steps is allowed and wraps silently. Only the
        // final bit pattern matters.
        return result;
    }

    /**
     * The text covers only the fields declared in this class, in an order that differs from the
     * field declarations. Base-class fields do not appear in it.
     */
    @Override
    public String toString() {
        // Each separator is decoded at the time of the call, between the field values. Null
        // objects print as "null" through string concatenation, and doubles print in Java's
        // default form, for example -1.0 for an unset cache ECPM.
        return StringDecoder.decode("") + getStgType()
                + StringDecoder.decode("") + getStgId()
                + StringDecoder.decode("") + getStgName()
                + StringDecoder.decode("") + getCrowdId()
                + StringDecoder.decode("") + getAdModule()
                + StringDecoder.decode("") + getAdModuleName()
                + StringDecoder.decode("") + getConfigResultCode()
                + StringDecoder.decode("") + getConfigResultMessage()
                + StringDecoder.decode("") + getImpressionType()
                + StringDecoder.decode("") + getStratifyBestWaiting()
                + StringDecoder.decode("") + getFillCount()
                + StringDecoder.decode("") + getUnitRequestNum()
                + StringDecoder.decode("") + getUnitRequestType()
                + StringDecoder.decode("") + getImpressionOrder()
                + StringDecoder.decode("") + getSourceId()
                + StringDecoder.decode("") + getPlacementId()
                + StringDecoder.decode("") + getMediation()
                + StringDecoder.decode("") + getMediationId()
                + StringDecoder.decode("") + getAdType()
                + StringDecoder.decode("") + getAdStyle()
                + StringDecoder.decode("") + getAdStyleName()
                + StringDecoder.decode("") + getAdMode()
                + StringDecoder.decode("") + getPriority()
                + StringDecoder.decode("") + getWeight()
                + StringDecoder.decode("") + getAdEcpm()
                + StringDecoder.decode("") + getAdEcpmReveal()
                + StringDecoder.decode("") + getAdvertiser()
                + StringDecoder.decode("") + getAdTitle()
                + StringDecoder.decode("") + getAdDesc()
                + StringDecoder.decode("") + getAdIcon()
                + StringDecoder.decode("") + getAdImage()
                + StringDecoder.decode("") + getStartRequestTime()
                + StringDecoder.decode("") + getFinishRequestTime()
                + StringDecoder.decode("") + getStartShowTime()
                + StringDecoder.decode("") + getCachePlacementId()
                + StringDecoder.decode("") + getCacheSourceId()
                + StringDecoder.decode("") + getCachePlacementEcpm()
                + StringDecoder.decode("") + getCachePlacementPriority()
                + StringDecoder.decode("") + getCurrentPlacementId()
                + StringDecoder.decode("") + getCurrentSourceId()
                + StringDecoder.decode("") + getCurrentPlacementEcpm()
                + StringDecoder.decode("") + getCurrentPlacementPriority()
                + StringDecoder.decode("") + getPromotionPrdEcpm()
                + StringDecoder.decode("") + getAdpoolAdposId()
                + StringDecoder.decode("") + getAdSdkVersionName()
                + StringDecoder.decode("") + getAdSdkVersionCode()
                + StringDecoder.decode("") + getTodayImpTimes()
                + StringDecoder.decode("") + getTotalImpTimes()
                + StringDecoder.decode("") + getAderIds()
                + StringDecoder.decode("") + getAdAppName()
                + StringDecoder.decode("") + getAdAppDeveloperName()
                + StringDecoder.decode("") + getAdAppPackageName()
                + StringDecoder.decode("") + getAdReflectionAbnormalClassName()
                + StringDecoder.decode("") + getCacheTake()
                + StringDecoder.decode("") + getAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + getWinAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + getShowLimit()
                + StringDecoder.decode("") + getEcpmLimit()
                + StringDecoder.decode("") + getProjectId()
                + StringDecoder.decode("") + isSubPackage()
                + StringDecoder.decode("") + isSourceRequestUpload()
                + StringDecoder.decode("") + getCsjRequestId()
                + StringDecoder.decode("") + getPlacementRequestId()
                + StringDecoder.decode("") + isInstall()
                + StringDecoder.decode("") + getEventDataJsonObject()
                + StringDecoder.decode("") + getFillType()
                + StringDecoder.decode("") + getFillAdpos()
                + StringDecoder.decode("") + getSourceSessionId()
                + StringDecoder.decode("");
    }
}
