/*
 * Loads one Baidu express (template) feed ad through BaiduNativeManager, renders it, and attaches
 * its view to the banner container when shown. loadAfterInit starts the request. On load, the
 * first response is kept, its eCPM is stored when the source bids, an interaction listener is
 * installed and render() is called; adListener hears "loaded" only after rendering succeeds. Every
 * failure path (no fill, native failure, empty list, render failure) records loadFailStat and
 * calls loadNext to fall through to the next source. doShow and biddingECPMLoss both depend on
 * expressResponse having been set by an earlier load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 百度模板信息流广告
 *
 */
public class BaiduExpressFeedAd extends EcpmAdLoader {

    /**
     * Created once per loader from positionId; super() has already run when this line executes,
     * and every load goes through this one manager.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; stays null until then. doShow, biddingECPMLoss
     * and the exposure callback all read it.
     */
    public ExpressResponse expressResponse;

    public BaiduExpressFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void biddingECPMLoss(AdLoader highECPMAdLoader) {
        // The superclass handles the loss first; Baidu is told only when a response was actually
        // loaded, with the eCPM label as the reason.
        super.biddingECPMLoss(highECPMAdLoader);
        if (expressResponse != null) {
            String errInfo = getEcpmLabel();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + errInfo);
            expressResponse.biddingFail(errInfo);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Showing fails with code -100 if nothing was loaded or if Baidu reports that the loaded
        // ad is no longer available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecoder.decode(""));
            return;
        }
        //先取出view对象
        View nativeView = expressResponse.getExpressAdView();
        // The same -100 failure applies when the params hold no container to attach to or the SDK
        // returns no view.
        if (params.getBannerContainer() == null || nativeView == null) {
            notifyShowFailed(-100, StringDecoder.decode(""));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        // Style type 41 gets three quarters of the screen width, e.g. a 1080 px screen gives 810
        // px; every other style fills the parent. Height always wraps the content.
        if (expressResponse.getStyleType() == 41) {
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The response is bound to the showing activity before its view is added to the container.
        expressResponse.bindInteractionActivity(activity);
        params.getBannerContainer().addView(nativeView, layoutParams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {

        // Default request parameters with no options set.
        RequestParameters parameters = new RequestParameters.Builder().build();
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Builds error text from the code and message, logs it, records the failure and
                // moves on to the next source.
                String errInfo = StringBuilderHelper.appendToString("", StringBuilderHelper.newBuilder(errorCode), message);
                StringBuilderHelper.logConcat("", new StringBuilder(), errInfo, AD_LOG_TAG);
                loadFailStat(errInfo);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // An empty result counts as a failed load, just like the SDK's own failure
                // callbacks.
                if (list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                expressResponse = list.get(0);


                // The eCPM level is parsed and stored only for bidding sources; other sources keep
                // their configured price.
                if (isBiddingSource()) {
                    double ecpm = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // On exposure the ad reports a bidding win to Baidu, using its own eCPM
                        // level as the price.
                        if (expressResponse != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(StringDecoder.decode(""));
                            builder.append(getSource().getSourceType());
                            builder.append(StringDecoder.decode(""));
                            StringBuilderHelper.appendPair(builder, positionId, "");
                            LogUtils.logd(AD_LOG_TAG, builder.append(expressResponse.getECPMLevel()).toString());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        // Loading counts as complete here, after rendering, rather than in
                        // onNativeLoad, so the listener is told only once a view exists.
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int errorCode) {
                        String errInfo = StringBuilderHelper.appendToString("", StringBuilderHelper.newBuilder(errorCode), message);
                        StringBuilderHelper.logConcat("", new StringBuilder(), errInfo, AD_LOG_TAG);
                        // A render failure is treated like a load failure: the failure is recorded
                        // and the next source is tried.
                        loadFailStat(errInfo);
                        loadNext();
                    }
                });

                // Rendering starts only after the interaction listener is set, so its render
                // callbacks reach that listener.
                expressResponse.render();

            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String errInfo = StringBuilderHelper.appendToString("", StringBuilderHelper.newBuilder(errorCode), message);
                StringBuilderHelper.logConcat("", new StringBuilder(), errInfo, AD_LOG_TAG);
                loadFailStat(errInfo);
                loadNext();
            }

            // Video download results are only logged and do not affect the load outcome.
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }
}
