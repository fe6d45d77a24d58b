/*
 * Wraps a TTFullScreenVideoAd for the shared ad-worker flow. startLoadTimer builds an ad slot and
 * asks the SDK to load. On success it stores the ad, records request ids, attaches a download
 * listener and an interaction listener, and then reports the load. The interaction listener
 * forwards show, click, close, completion and skip events to the ad listener. On error it logs,
 * moves on to the next loader and records the failure. doShow later attaches the listeners again
 * and shows the ad in the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends BaseAdWrapper
{
    /**
     * Null until a load succeeds; doShow checks for it, and getAdvertisersInformation depends on
     * it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the load callback and reused by doShow, so showing attaches this same listener
     * again.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context context, AdSource csjSource, PositionConfigBean.PositionConfigItem positionItem,
                                    IAdListener adListener, AdWorkerParams params, String sceneAdId)
    {
        super(context, csjSource, positionItem, adListener, params, sceneAdId);
    }

    @Override
    public void doShow(Activity activity)
    {
        // Nothing is shown before a successful load or without an activity.
        if(fullScreenVideoAd != null && activity != null)
        {
            fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(this));

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType()
    {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable
    {
        // Reads a private field of the ad's runtime class by reflection. It then invokes a
        // no-argument method on that field's value and casts the result to JSONObject.
        // getDeclaredField sees only fields declared on that exact class, and any lookup or invoke
        // failure is thrown to the caller.
        Class cls = fullScreenVideoAd.getClass();
        Field mData = cls.getDeclaredField(StringDecoder.decode(""));
        mData.setAccessible(true);
        Object obj = mData.get(fullScreenVideoAd);
        return (JSONObject)obj.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(obj);
    }

    public final AdSlot buildAdSlot5()
    {
        // A new slot is built on each call, so loading and getBidToken use the same settings.
        AdSlot.Builder build = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A bid id is attached only when one is set. Afterwards, applyBiddingParams receives the
        // builder before it is built.
        if(!TextUtils.isEmpty(bidId)) {
            build.withBid(bidId);
        }
        applyBiddingParams(build);
        return build.build();
    }


    @Override
    public void startLoadTimer()
    {
        AdSlot adslot = buildAdSlot5();
        getAdNative().loadFullScreenVideoAd(adslot, new TTAdNative.FullScreenVideoAdListener()
        {
            @Override
            public void onError(int code, final String message)
            {
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(toString());
                    sb.append(StringDecoder.decode(""));
                    AdLogFormatter.appendScene(sb, sceneAdId, "");
                    LogUtils.loge(AD_LOG_TAG,
                            sb.append(positionId).append(StringDecoder.decode(""))
                                    .append(code).append(StringDecoder.decode(""))
                                    .append(message).toString());
                }
                // Moves on to the next source before recording the failure. The failure text is
                // the code formatted by AdLogFormatter joined to the message.
                loadNext();
                loadFailStat(AdLogFormatter.formatCode(code).append(StringDecoder.decode("")).append(message).toString());
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad)
            {
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(toString()).append(StringDecoder.decode(""));
                    AdLogFormatter.appendScene(sb, sceneAdId, "");
                    AdLogFormatter.appendPosition(sb, positionId, AD_LOG_TAG);
                }
                // Storing the ad here makes it available to doShow and getAdvertisersInformation.
                // The request ids come from the ad's media extra info.
                fullScreenVideoAd = ad;
                setRequestIds(ad.getMediaExtraInfo());

                // doShow sets this download listener again before showing.
                fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(TtFullScreenVideoAdapter.this));

                // Each callback null-checks adListener, because the adapter may run without one.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
                {

                    @Override
                    public void onAdShow()
                    {
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            AdLogFormatter.appendScene(sb, sceneAdId, "");
                            AdLogFormatter.appendPosition(sb, positionId, AD_LOG_TAG);
                        }
                        if(adListener != null)
                        {
                            adListener.onAdShowed();
                        }
                        // Shows the video tip from params, or an empty tip when params is null;
                        // onVideoComplete hides it.
                        VideoAdFloatController.getIns(application).showTip(params!=null?params.getVideoTips():"");
                    }

                    @Override
                    public void onAdVideoBarClick()
                    {
                        {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }
                        if(adListener != null)
                        {
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose()
                    {
                        {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }
                        // Closing always reports onRewardFinish before onAdClosed, whether or not
                        // onSkippedVideo fired earlier.
                        if(adListener != null)
                        {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete()
                    {
                        {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }
                        if(adListener != null)
                        {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo()
                    {
                        {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }
                        if(adListener != null)
                        {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached right away as well as stored for doShow.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener != null)
                {
                    // onAdLoaded fires only after the ad and its listeners are in place.
                    adListener.onAdLoaded();
                }
            }

            // The overload that takes the ad does nothing; only the no-argument overload logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad)
            {

            }


            @Override
            public void onFullScreenVideoCached()
            {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }
        });
    }


    @Override
    public boolean isVideo()
    {
        return true;
    }


    @Override
    public String getBidToken()
    {
        // The bidding token is requested for a slot built the same way as the one used for
        // loading.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 8);
    }


}
