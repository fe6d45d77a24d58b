/*
 * Base ad loader for sources that take part in bidding. At construction it fixes whether
 * server-to-server bidding applies and finds an Activity to hold. For property 5 in that mode,
 * loadAfterInit builds a bid request from screen, app, device, network and buyer data, posts it,
 * and passes the response or failure to the UI thread. In every other case it clears the s2s token
 * and price and starts the load timer. Afterwards, win and loss report URLs have their
 * placeholders filled and are fetched with GET, and ecpm prices and advertiser details are written
 * into the statistics bean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThirdPartyAdLoader extends BidRequester {

    /**
     * requestReportUrl replaces these three markers with the price, the loser type and the
     * property value; reportWinStat replaces only placeholderIndex, using the win price.
     */
    public static final String placeholderIndex = StringDecoder.o0O0o0oO("");
    public static final String placeholderText = StringDecoder.o0O0o0oO("");
    public static final String placeholderValue = StringDecoder.o0O0o0oO("");

    //s2s模式状态
    public final int s2sBiddingFlag;

    public Activity activity;

    public ThirdPartyAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adLogTag) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adLogTag);
        // applyAdSourceBidType is called only while bidType is null, so a value set earlier is not
        // overwritten. bidType can still be null afterwards, and the next lines handle that case.
        AdConfigManager2 biddingConfig = AdConfigManager2.Holder.INSTANCE;
        if (biddingConfig.bidType == null) {
            biddingConfig.applyAdSourceBidType();
        }
        Integer s2sMode = biddingConfig.bidType;
        // 未配置时默认使用s2s模式
        s2sBiddingFlag = s2sMode == null ? 1 : s2sMode.intValue();
        // The Activity is taken from the given context when it is one or wraps one, and otherwise
        // from the top activity. It can still end up null, which makes isSupportCache return
        // false.
        Activity activity = ActivityUtils.getActivityByContext(ctx);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        this.activity = activity;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return SourceTypeResolver.resolveSourceType(this);
    }

    @Override
    public boolean isBiddingModeS2s() {
        // Only flag value 1 counts as s2s; any other configured bid type returns false.
        return s2sBiddingFlag == 1;
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdContainerWrapper(render);
    }

    @Override
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }

    @Override
    public void loadAfterInit() {
        // The server bid request is sent only for property 5 with s2s flag 1. Every other
        // combination sets s2sToken and s2sPrice to null, so values from an earlier bid are not
        // kept, and then starts the load timer directly.
        if (property == 5) {
            // 向服务器请求竞价数据
            if (s2sBiddingFlag == 1) {
                //buyerId
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                BaseNetController netController = EmptyNetController.Holder.INSTANCE;
                String appId = ((GDTSource) getSource()).getAppId();
                String positionId = this.positionId;
                ICommonRequestListener listener = new BidRequester.BidListener(this) {
                    @Override
                    public void onSuccess(Object responseBean) {
                        BidResponse bidResponse = (BidResponse) responseBean;
                        //切换到主线程
                        ThreadUtils.runInUIThread(new ForecastParseRunnable(this, bidResponse));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        //切换到主线程
                        String errorCode = String.valueOf(504);
                        // Every failure is passed on with the fixed code 504, as a string,
                        // together with the message received.
                        ThreadUtils.runInUIThread(new BidFailRunnable(this, errorCode, errorMsg));
                    }
                };
                Objects.requireNonNull(netController);
                BidRequest bidRequest = new BidRequest();
                BidRequest.Imp imp = new BidRequest.Imp();
                // The request holds a single impression, sized by the app screen height and width,
                // whose placement id is this loader's position id.
                imp.id = StringDecoder.o0O0o0oO("");
                BidRequest.Imp.Size size = new BidRequest.Imp.Size();
                size.height = ScreenUtils.getAppScreenHeight();
                size.width = ScreenUtils.getAppScreenWidth();
                imp.size = size;
                imp.placementId = positionId;
                ArrayList<BidRequest.Imp> imps = new ArrayList<>();
                imps.add(imp);
                bidRequest.imps = imps;
                BidRequest.App app = new BidRequest.App();
                app.appId = appId;
                app.packageName = AppUtils.getAppPackageName();
                app.appName = AppUtils.getAppName();
                bidRequest.app = app;
                BidRequest.Device device = new BidRequest.Device();
                device.userAgent = Machine.getUserAgentWeb();
                device.screenHeight = ScreenUtils.getScreenHeight();
                device.screenWidth = ScreenUtils.getAppScreenWidth();
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                // Network types map to connection codes as follows: ethernet 1, wifi 2, 2G 4, 3G
                // 5, 4G 6. Any other type, such as none or unknown, becomes 0.
                if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    device.connectionType = 1;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    device.connectionType = 2;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                    device.connectionType = 4;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                    device.connectionType = 5;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                    device.connectionType = 6;
                } else {
                    device.connectionType = 0;
                }
                // The IMEI, OAID and Android ID are all looked up through the SDK's application
                // context, not through the loader's context.
                device.imei = Machine.getIMEI(AdSdkCore.getAppContext());
                BidRequest.Device.Ext ext = new BidRequest.Device.Ext();
                ext.value = StringDecoder.o0O0o0oO("");
                device.ext = ext;
                device.manufacturer = Build.MANUFACTURER;
                device.model = Build.MODEL;
                device.os = StringDecoder.o0O0o0oO("");
                device.osVersion = Build.VERSION.RELEASE;
                device.deviceType = StringDecoder.o0O0o0oO("");
                device.carrier = StringDecoder.o0O0o0oO("");
                BidRequest.Device.Ids ids = new BidRequest.Device.Ids();
                ids.oaid = AdSdkCore.mdidInfo.getOaid();
                ids.androidId = NetSeverUtils.getAndroidId(AdSdkCore.getAppContext());
                device.ids = ids;
                bidRequest.device = device;
                BidRequest.User user = new BidRequest.User();
                user.buyerId = buyerId;
                bidRequest.user = user;
                String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                        StringDecoder.o0O0o0oO(""),
                        StringDecoder.o0O0o0oO(""));
                try {
                    // The request is serialized with fastjson and parsed back into the org.json
                    // JSONObject that the builder's Json method takes. If that parse throws
                    // JSONException, nothing is sent and neither listener callback runs.
                    JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
                    ((SecurityNetRequest) SecurityNetRequest.requestBuilder(netController.mContext)
                            .Url(url)
                            .Json(requestJson)
                            .Method(1)
                            .Success(new BidSuccessListener(listener))
                            .Fail(new BidFailListener(listener))
                            .build())
                            .request();
                } catch (JSONException ignored) {
                }
            } else {
                s2sToken = null;
                s2sPrice = null;
                startLoadTimer();
            }
        } else {
            s2sToken = null;
            s2sPrice = null;
            startLoadTimer();
        }
    }

    /**
     * The current source price comes from one of three places. For property 5 in s2s mode it is
     * the stored s2sPrice. For property 5 otherwise it is ecpm divided by 100, so 1234 gives
     * 12.34. For any other property it is the parsed price string. ecpm -1, a null s2sPrice, or a
     * string that Double.valueOf rejects each lead to no setter call at all.
     */
    public void updateEcpmPrice(int ecpm, String price) {
        // 设置当前广告源的ecpm价格
        boolean isS2S = property == 5;
        if (isS2S) {
            if (s2sBiddingFlag == 1) {
                //设置s2s模式ecpm
                Double s2sPrice = this.s2sPrice;
                if (s2sPrice != null) {
                    setCurADSourceEcpmPrice(s2sPrice);
                }
            } else {
                if (ecpm != -1) {
                    setCurADSourceEcpmPrice(((ecpm / 100.0)));
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(price));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 广告竞价失败
     */
    public abstract void onBiddingLoss(String biddingLossType, int ecpm);

    /**
     * 广告竞价成功
     */
    public abstract void onBiddingWin();

    /**
     * s2s模式下上报竞价结果
     */
    public void requestReportUrl(String loserType, int bidFailWinEcpm, int property) {
        // The report is sent only when a URL template exists, this loader's property field is 5
        // and s2s mode is on. The property parameter, not the field, fills placeholderValue. A
        // price of 0 is written as an empty string, not "0".
        if (s2sSource != null && this.property == 5) {
            if (s2sBiddingFlag == 1) {
                // Each replace writes back into s2sSource, so after this call the field holds the
                // filled URL rather than the template.
                s2sSource = s2sSource.replace(placeholderIndex, bidFailWinEcpm == 0 ?
                        "" : bidFailWinEcpm + "");

                s2sSource = s2sSource.replace(placeholderText, loserType);
                s2sSource = s2sSource.replace(placeholderValue, property + "");
                LogUtils.logd(StringBuilderUtils.concat(new StringBuilder(), AD_LOG_TAG, ""),
                        StringDecoder.o0O0o0oO("") + s2sSource);
                ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getAppContext())
                        .Url(s2sSource)
                        .Success(new ReportUrlSuccessListener(this))
                        .Fail(new AdErrorListener(this))
                        .build())
                        .request();
            }
        }
    }

    @Override
    public void reportWinStat() {
        // Like the loss report, the win notice is sent only for property 5 in s2s mode. finalEcpm
        // fills placeholderIndex, with 0 written as an empty string, and the filled URL replaces
        // winNoticeUrl in place.
        if (winNoticeUrl != null && this.property == 5) {
            if (s2sBiddingFlag == 1) {
                winNoticeUrl = winNoticeUrl.replace(placeholderIndex, finalEcpm == 0 ? "" : finalEcpm + "");//赢了之后的竞价价格
                ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getAppContext())
                        .Url(winNoticeUrl)
                        .Success(new ReportUrlSuccessListener(this))
                        .Fail(new VolleyErrorLogger3(this))
                        .build())
                        .request();
            }
        }
    }

    @Override
    public void reportLossStat() {
        // The loser type sent is the MD5 of biddingLoader's source type. lossEcpm is the price,
        // and 1 is passed as the property value.
        requestReportUrl(Md5Utils.MD5Encode(biddingLoader.getSource().getSourceType()), lossEcpm,
                1);
    }


    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // The superclass handling always runs first. The abstract win and loss callbacks fire only
        // when bidding mode is on and s2s mode is off.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            onBiddingLoss(adLoader.getSource()
                    .getSourceType().equals(StringDecoder.o0O0o0oO("")) ?
                    StringDecoder.o0O0o0oO("") :
                    StringDecoder.o0O0o0oO(""), lossEcpm);
        }
    }

    @Override
    public void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            onBiddingWin();
        }
    }

    //有Activity时支持缓存
    @Override
    public boolean isSupportCache() {
        return activity != null;
    }


    /**
     * Copies three top-level advertiser fields and two fields from a nested JSON string into a
     * temporary object, and from there into the statistics bean. If the advertiser information is
     * null, nothing changes. The bean is filled in the finally block, so whatever was put into the
     * temporary object before an exception, such as a failed parse of the nested string, is still
     * applied. If the cast itself fails, the object stays null and the bean is left untouched.
     */
    @Override
    public void setAdvertisersEvent() {
        JSONObject jsonObject = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.o0O0o0oO(""),
                        advertisersInformation.optString(StringDecoder.o0O0o0oO(""), null));
                jsonObject.put(StringDecoder.o0O0o0oO(""),
                        advertisersInformation.optString(StringDecoder.o0O0o0oO(""), null));
                jsonObject.put(StringDecoder.o0O0o0oO(""),
                        advertisersInformation.optString(StringDecoder.o0O0o0oO(""), null));
                JSONObject adExtInfo = new JSONObject(advertisersInformation.optString(StringDecoder.o0O0o0oO(""), StringDecoder.o0O0o0oO("")));
                jsonObject.put(StringDecoder.o0O0o0oO(""),
                        adExtInfo.optString(StringDecoder.o0O0o0oO(""), null));
                jsonObject.put(StringDecoder.o0O0o0oO(""),
                        adExtInfo.optString(StringDecoder.o0O0o0oO(""), null));
            } else {
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.loge(null,
                    StringDecoder.o0O0o0oO(""));
        } finally {
            if (jsonObject != null) {
                mStatisticsAdBean.setAdAppName(
                        jsonObject.optString(StringDecoder.o0O0o0oO(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(
                        jsonObject.optString(StringDecoder.o0O0o0oO(""), null));
                mStatisticsAdBean.setAdAppPackageName(
                        jsonObject.optString(StringDecoder.o0O0o0oO(""), null));
                mStatisticsAdBean.setAdDesc(
                        jsonObject.optString(StringDecoder.o0O0o0oO(""), null));
                mStatisticsAdBean.setAdTitle(
                        jsonObject.optString(StringDecoder.o0O0o0oO(""), null));
            }
        }
    }

}
