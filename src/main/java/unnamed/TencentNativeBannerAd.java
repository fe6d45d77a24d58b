/*
 * Loads and shows one native express banner ad through the ad SDK as one source in the parent's
 * loading chain. startLoadTimer builds a listener, sizes the ad from the banner container and
 * requests a single ad. The listener stores the first returned view in bannerView, records its
 * eCPM and forwards load, show, click and close events to adListener, or falls through to loadNext
 * on failure. The bidding callbacks and doShow act on that stored view, so they do nothing until a
 * load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯渠道Banner广告
 * */
public class TencentNativeBannerAd extends ThirdPartyAdLoader {

    /**
     * Set from the first loaded ad and null until then.
     */
    public NativeExpressADView bannerView;

    public TencentNativeBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, positionId);
    }

    @Override
    public void startLoadTimer() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                // Logs the failure, requests a report URL, falls through to the next source and
                // records the SDK error code and message.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                requestReportUrl("", 0, 3);
                // 加载广告失败
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // An empty list only moves to the next source, without the failure statistic that
                // onNoAD records.
                if (!adList.isEmpty()) {
                    bannerView = adList.get(0);
                    AdData adData = bannerView.getBoundData();
                    // Without bound data no eCPM is recorded, but the load still counts as
                    // succeeded.
                    if (adData != null) {
                        updateEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADClosed(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

            }

            @Override
            public void onADClicked(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView arg0) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        };

        // An activity is preferred over the application context when one is set.
        Context appContext = application;
        if (activity != null) {
            appContext = activity;
        }

        // Width is in dp and stays 320 unless the container has a laid-out width; the height wraps
        // the content.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // Content width in px is converted to dp. For example, a 1080 px container with 30 px
            // padding on each side gives 1020 px, which is 340 dp at density 3. A container not
            // yet laid out gives 0 or less and keeps 320.
            int bannerWidth = (int) bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (bannerWidth > 0) {
                width = SizeUtils.px2dp(bannerWidth);
            }
        }
        NativeExpressAD expressAD;
        // A non-empty server-to-server request id is handed to the SDK constructor; otherwise the
        // plain constructor is used.
        if (TextUtils.isEmpty(s2sRequestId)) {
            expressAD = new NativeExpressAD(appContext, new ADSize(width, FrameLayout.LayoutParams.WRAP_CONTENT), positionId, listener);
        } else {
            expressAD = new NativeExpressAD(appContext, new ADSize(width, FrameLayout.LayoutParams.WRAP_CONTENT), positionId, listener, s2sRequestId);
        }
        // Video ads use autoplay policy 0 and start muted.
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad, matching the use of only the first list element.
        expressAD.loadAD(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBiddingLoss(String lossReason, int winEcpm) {
        // Passes the winning eCPM, a fixed 1 and lossReason to the SDK, only when an ad was
        // loaded.
        if (bannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossReason + StringDecoder.decode("") + winEcpm);
            bannerView.sendLossNotification(winEcpm, 1, lossReason);
        }
    }

    @Override
    public void onBiddingWin() {
        if (bannerView != null) {
            // Reports the win with the parent's finalEcpm.
            bannerView.sendWinNotification(this.finalEcpm);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Shows only a loaded view that has no parent yet, so repeated calls add it at most once
        // while it stays attached.
        if (bannerView != null && bannerView.getParent() == null) {
            if (params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    // The view is rendered and then wrapped in a full-width, content-height
                    // FrameLayout centered in the container, with the banner centered inside that
                    // wrapper.
                    bannerView.render();
                    FrameLayout mContainer = new FrameLayout(activity);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    bannerContainer.addView(mContainer, layoutParams);

                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mContainer.addView(bannerView, layoutParams);

                    // Ties the wrapper and the banner to a DestroyRemoveListener for this loader.
                    AppHelper.attachRemoveListener(mContainer, bannerView, new DestroyRemoveListener(this));
                }
            }
        }
    }

    /**
     * Throws a NullPointerException when no ad has been loaded, because bannerView is dereferenced
     * first; other failures propagate from FieldHelp or the cast.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // walks three nested SDK fields by reflection, then reads a JSONObject from the last one's superclass
        Object level1 = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decode(""));
        Object level2 = FieldHelp.getField(level1, level1.getClass(), StringDecoder.decode(""));
        Object level3 = FieldHelp.getField(level2, level2.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(level3, level3.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
