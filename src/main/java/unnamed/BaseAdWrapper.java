/*
 * Adds the bid request and win/loss reporting steps of the openadsdk ad API to the bidding ad
 * loader. loadAfterInit either asks a bid server for a price using the subclass's token or just
 * starts the load timer. buildAdSlot then builds the AdSlot from the position id, the screen or
 * splash-container size, the render-control flag, bidId and the merged-request parameters. After
 * the auction, reportWinStat, reportLossStat and biddingS2sHadLoadGetNoAD send GET requests to
 * URLs held as JSON arrays in the inherited s2sToken and s2sSource fields. setAdvertisersEvent and
 * setRequestIds copy advertiser details and request ids into the shared statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class BaseAdWrapper extends BiddingAdLoader {

    public boolean supportRenderControl; // 是否支持模板渲染
    /**
     * Passed to AdSlot.Builder.withBid when non-empty and not assigned in this class; onAdStart
     * replaces a placeholder in it with the final price, so it must be non-null by then.
     */
    public String bidId;

    public BaseAdWrapper(Context context,
                         AdSource source,
                         PositionConfigBean.PositionConfigItem sitem,
                         IAdListener adListener,
                         AdWorkerParams params,
                         String adnName) {
        super(context, source, sitem, adListener, params, adnName);
    }

    /**
     * Sets targetCSJPrimeId as prime rit and randomCsjSeqId as load sequence only when the cached
     * config, its frequency config and mergeStatus are all present and true; otherwise the builder
     * is untouched and only the position id is logged. buildAdSlot calls this before applying
     * render and bid options.
     */
    public void applyBiddingParams(AdSlot.Builder adSlotBuilder) {
        AdUploadConfig manageConfig = AdConfigCache.loadConfig();
        if (manageConfig != null && manageConfig.adReqFreqConfig != null
                && manageConfig.adReqFreqConfig.mergeStatus) {
            //只在开关打开时才设置这组参数
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringFog.decrypt(""));
            AdLogFormatter.appendWithSuffix(logBuilder, positionId, "");
            AdLogFormatter.appendWithSuffix(logBuilder, targetCSJPrimeId, "");
            LogUtils.logi(AD_LOG_TAG, logBuilder.append(randomCsjSeqId).toString());
            adSlotBuilder.setPrimeRit(targetCSJPrimeId);
            adSlotBuilder.setAdloadSeq(randomCsjSeqId);
        }else {
            AdLogFormatter.appendAndLogi(new StringBuilder().append(StringFog.decrypt("")), positionId, "", AD_LOG_TAG);
        }
    }


    /**
     * After the base handling, parses s2sSource as a JSON array of URL strings and sends one GET
     * per entry after a single placeholder replacement; if parsing yields null nothing is sent,
     * and responses only reach the log and error listeners.
     */
    @Override
    public void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> s2sSourceList = (List<String>) JSON.parseArray(s2sSource, String.class);
        if (s2sSourceList == null) {
            return;
        }
        for (String s2sSource : s2sSourceList) {
            String visitUrl = s2sSource.replace(StringFog.decrypt(""), StringFog.decrypt(""));
            LogUtils.logd(AdLogFormatter.buildTag(new StringBuilder(), AD_LOG_TAG, ""), StringFog.decrypt("") + visitUrl);
            GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getAppContext())
                    .Url(visitUrl)
                    .Success(new AdLogResponseListener(this))
                    .Fail(new AdLoadErrorListener(this))
                    .build();
            request.request();
        }
    }

    @Override
    public void loadAfterInit() {
        if (isBiddingMode()) {             //开始获取的时候，先判断一下是否需要竞价
            // Without a token no bid can be requested, so the load fails at once with code "504"
            // on the UI thread instead of waiting for a timer.
            if (TextUtils.isEmpty(getBidToken())) {
                ThreadUtils.runInUIThread(new LoadTimeoutTask(this, String.valueOf("504"), StringFog.decrypt("")));
                return;
            }
            BaseNetController controller = EmptyNetController.Holder.INSTANCE;
            String bidToken = getBidToken();
            String sceneId = sceneAdId;
            String positionSceneId = positionId;
            // Both outcomes are re-posted to the UI thread: a failure takes the same "504" path
            // carrying the server message, a success passes the parsed BidResultBean to
            // BidResultTask.
            ICommonRequestListener each = new ICommonRequestListener() {
                @Override
                public void onFail(String msg) {
                    ThreadUtils.runInUIThread(new LoadTimeoutTask(BaseAdWrapper.this, String.valueOf("504"), msg));
                }

                @Override
                public void onSuccess(Object value) {
                    ThreadUtils.runInUIThread(new BidResultTask(BaseAdWrapper.this, (BidResultBean) value));

                }
            };
            // Throws before any request is built if the holder has no controller instance.
            Objects.requireNonNull(controller);
            BidRequestBean bidRequest = new BidRequestBean();
            bidRequest.token = bidToken;
            // The request carries exactly one slot string joining the product id, sceneAdId and
            // positionId in that order with separators between them.
            ArrayList slotList = new ArrayList<>();
            bidRequest.slotList = slotList;
            slotList.add(StringFog.decrypt("") + AdSdkCore.getProductId() + StringFog.decrypt("") + sceneId
                    + StringFog.decrypt("") + positionSceneId);
            String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringFog.decrypt(""), StringFog.decrypt(""));
            // Sent as JSON with method 1; if serialising or building throws, the exception is
            // dropped and neither listener runs, so nothing is posted to the UI thread from this
            // path.
            try {
                JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
                ((SecurityNetRequest) SecurityNetRequest.requestBuilder(controller.mContext)
                        .Url(url)
                        .Json(requestJson)
                        .Method(1)
                        .Success(new BidSuccessListener(each))
                        .Fail(new BidFailListener(each))
                        .build()).request();
            } catch (Exception e) {
                // 请求构建失败时不做处理
            }
        }else {
            startLoadTimer();   //非竞价情况，开始一个超时的timer
        }
    }

    /**
     * Only a String value under the one key is used, and it fills both request id fields of the
     * statistics bean; a null map or another value type changes nothing.
     */
    public void setRequestIds(Map<String, Object> extraInfo) {
        if(extraInfo == null) return;
        Object value = extraInfo.get(StringFog.decrypt(""));
        if(value instanceof String) {
            mStatisticsAdBean.setCsjRequestId((String) value);
            mStatisticsAdBean.setPlacementRequestId((String) value);
        }
    }

    @Override
    public void reportLossStat() {
        // Loss reports are sent only in bidding mode with a non-null s2sSource.
        if (s2sSource == null || !isBiddingMode()) {
            return;
        }
        // Stays empty when there is no winning biddingLoader or its source type matches none of
        // the six known types.
        String adnId = "";
        if (biddingLoader != null) {
            String sourceType = biddingLoader.getSource().getSourceType();
            // 按渠道类型的 hashCode 匹配对应的渠道标识
            int index = -1;
            // The hash picks a candidate and equals confirms it, so two types sharing a hash
            // cannot be mixed up; an unmatched type leaves index at -1 and the second switch falls
            // to default.
            switch (sourceType.hashCode()) {
                case -1818601297:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 5;
                    }
                    break;
                case -660666483:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 4;
                    }
                    break;
                case 70423:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 0;
                    }
                    break;
                case 72581929:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 1;
                    }
                    break;
                case 93498907:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 2;
                    }
                    break;
                case 1202078029:
                    if (sourceType.equals(StringFog.decrypt(""))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    adnId = StringFog.decrypt("");
                    break;
                case 1:
                    adnId = StringFog.decrypt("");
                    break;
                case 2:
                    adnId = StringFog.decrypt("");
                    break;
                case 3:
                    adnId = StringFog.decrypt("");
                    break;
                case 4:
                    adnId = StringFog.decrypt("");
                    break;
                case 5:
                    adnId = StringFog.decrypt("");
                    break;
                default:
                    break;
            }
        }
        // Each URL gets three placeholders filled: one general replacement, the loss price and
        // adnId; for example lossEcpm 300 inserts "300" into the URL.
        List<String> s2sSourceList = (List<String>) JSON.parseArray(s2sSource, String.class);
        if (s2sSourceList == null) {
            return;
        }
        for (String s2sSource : s2sSourceList) {
            String visitUrl = s2sSource.replace(StringFog.decrypt(""), StringFog.decrypt(""))
                    .replace(StringFog.decrypt(""), String.valueOf(lossEcpm))
                    .replace(StringFog.decrypt(""), adnId);
            LogUtils.logd(AdLogFormatter.buildTag(new StringBuilder(), AD_LOG_TAG, ""), StringFog.decrypt("") + String.valueOf(lossEcpm) + StringFog.decrypt("") + adnId);
            GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getAppContext())
                    .Url(visitUrl)
                    .Success(new AdLogResponseListener(this))
                    .Fail(new AdErrorListener2(this))
                    .build();
            request.request();
        }
    }

    @Override
    public void reportWinStat() {
        // Win reports run only in bidding mode with a non-null s2sToken, whose parsed URLs are
        // each requested unchanged by GET.
        if (s2sToken == null || !isBiddingMode()) {
            return;
        }
        List<String> s2sSourceList = (List<String>) JSON.parseArray(s2sToken, String.class);
        if (s2sSourceList == null) {
            return;
        }
        for (String s2sToken : s2sSourceList) {
            GETNetRequest request = (GETNetRequest) GETNetRequest
                    .requestBuilder(AdSdkCore.getAppContext())
                    .Url(s2sToken)
                    .Success(new AdLogResponseListener(this))
                    .Fail(new AdErrorListener2(this))
                    .build();
            request.request();
        }
    }

    public AdSlot buildAdSlot() {
        // Defaults to the full app screen size, one ad, deep links and orientation 1; the bidding
        // parameters, render control, bid id and splash size override are then applied before
        // build.
        int csjSlotScreenWidth = ScreenUtils.getAppScreenWidth();
        int csjSlotScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(csjSlotScreenWidth, csjSlotScreenHeight)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyBiddingParams(adSlotBuilder);
        if (supportRenderControl) {
            adSlotBuilder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidId)) {
            adSlotBuilder.withBid(bidId);
        }
        if (getAdSourceType() == AdSourceType.SPLASH) {//开屏的话需要在这里重写一下设置size
            if (params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int bannerContainerWidth = container.getWidth();
                    int bannerContainerHeight = container.getHeight();
                    // A container not yet laid out reports 0 in either dimension, so the full app
                    // screen size is used instead; a null params or container keeps the screen
                    // size set at the start.
                    if (bannerContainerWidth > 0 && bannerContainerHeight > 0) {
                        adSlotBuilder.setImageAcceptedSize(bannerContainerWidth, bannerContainerHeight);
                    } else {
                        adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        return adSlot;
    }

    @Override
    public void onAdStart() {
        // Casting before dividing keeps the fraction: finalEcpm 250000 gives 250000 / 1000 / 100 =
        // 2.5, and "2.5" then replaces the placeholder in bidId before the base start handling
        // runs.
        double cpm = ((double) finalEcpm) / 1000 / 100;
        bidId = bidId.replace(StringFog.decrypt(""), String.valueOf(cpm));
        super.onAdStart();
    }

    public TTAdNative getAdNative() {
        // Creates a new TTAdNative bound to this loader's context on every call.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Supplies the token loadAfterInit sends to the bid server; an empty value fails a bidding
     * load with "504".
     */
    public abstract String getBidToken();

    @Override
    public void setAdvertisersEvent() {
        JSONObject scene = null;
        try {
            // The advertiser information must be a JSONObject holding the nested key; otherwise
            // the method returns and finally finds scene null.
            JSONObject extInfo = (JSONObject) getAdvertisersInformation();
            if (extInfo == null || !extInfo.has(StringFog.decrypt(""))) {
                return;
            }
            // The nested value is itself a JSON string, parsed into scene, which then gets two
            // fields copied from the outer object.
            scene = new JSONObject(extInfo.optString(StringFog.decrypt(""), StringFog.decrypt("")));
            scene.put(StringFog.decrypt(""), extInfo.optString(StringFog.decrypt(""),  null));
            scene.put(StringFog.decrypt(""), extInfo.optString(StringFog.decrypt(""), null));
        } catch (Throwable th) {
            LogUtils.loge(null, StringFog.decrypt(""));
            // On any failure the concrete class of the underlying ad object is recorded, if one is
            // exposed, to show which type's data could not be read.
            if (getAdReflectionObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdReflectionObject().getClass().getName());
            }
        } finally {
            // Runs on every exit; if a put failed after scene was parsed, the fields already
            // present are still copied into the statistics bean.
            if (scene != null) {
                mStatisticsAdBean.setAdAppName(scene.optString(StringFog.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(scene.optString(StringFog.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(scene.optString(StringFog.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(scene.optString(StringFog.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(scene.optString(StringFog.decrypt(""), null));
            }
        }
    }

    //用于获取背后真实的广告
    public Object getAdReflectionObject() {
        // Returns null here, so setAdvertisersEvent records no class name unless a subclass
        // overrides this.
        return null;
    }


    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the base loader that eCPM can be calculated for every ad of this family.
        return true;
    }
}
