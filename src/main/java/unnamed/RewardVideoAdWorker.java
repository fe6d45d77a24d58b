/*
 * Drives a reward video ad from a RewardVideoAD object through load, show and bidding.
 * startLoadTimer builds a listener that turns the SDK's callbacks into IAdListener events. It then
 * creates the RewardVideoAD with a muted choice and an optional user id, attaches server-side
 * verification options and starts loading. The adLoaded and shown flags tie the steps together:
 * adLoaded turns repeat load callbacks into no-ops and decides whether an error counts as a load
 * or a show failure, and shown stops doShow from showing twice. Bidding results go back to the SDK
 * as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends ThirdPartyAdLoader {
    /**
     * Null until startLoadTimer creates it; doShow, isShow and the bidding methods do nothing with
     * it while it is null.
     */
    public RewardVideoAD rewardVideoAd;
    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdSource) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkAdSource);
    }

    /**
     * Set by the first onADLoad and never cleared; it makes later load callbacks return early and
     * sends onError into the show-failure branch.
     */
    public boolean adLoaded = false;
    /**
     * Set just before showAD, so a second doShow call only logs a warning.
     */
    public boolean shown = false;

    @Override
    public void startLoadTimer() {

        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + "" + positionId);
                // Keeps a repeated onADLoad from recording ECPM and firing onAdLoaded a second
                // time.
                if (adLoaded) return;
                adLoaded = true;
                // ECPM is recorded before loadSucceed is set and onAdLoaded fires, so the price is
                // already in place when the listener is told.
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                //预加载
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + "" + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                //广告展示
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + "" + positionId);
            }


            @Override
            public void onReward(Map<String, Object> map) {
                //奖励回调
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                // The verify value is only logged; onStimulateSuccess fires whatever it holds,
                // even when the key is absent, while a null map throws NullPointerException here.
                Object rewardVerify = map.get(StringDecoder.decode(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + rewardVerify);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onADClick() {
                //广告点击
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClose() {
                //广告关闭
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                // Reward finish is reported before the close, so listeners see the end of the
                // reward flow first.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + "" + positionId + "" + (adError != null ? adError.getErrorMsg() : ""));
                // A null error is only logged, and neither failure path runs.
                if (adError != null) {
                    // An error after a successful load is treated as a show failure; before the
                    // load it is a load failure, which records the failure and then calls
                    // loadNext.
                    if (adLoaded) {
                        //展示错误
                        showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        requestReportUrl("", 0, 3);
                        //加载失败
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }
        };
        String userId = this.s2sRequestId;
        // Maps mutedConfig to three states: 1 becomes 0, 0 becomes -1, and any other value becomes
        // 1. At -1 the constructor takes no volume flag unless a user id is present; otherwise the
        // flag is mutedVal == 1. A config of 1 therefore passes false, and a config of 2 passes
        // true.
        int mutedVal = mutedConfig;
        //1：静音，0：未配置
        if (mutedVal == 1) {
            mutedVal = 0;
        } else if (mutedVal == 0){
            mutedVal = -1;
        } else {
            mutedVal = 1;
        }
        // Without a request id the three- or four-argument constructor is used; with one, the id
        // is passed as the last argument.
        if (TextUtils.isEmpty(userId)) {
            if (mutedVal == -1) {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener);
            } else {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, mutedVal == 1 ? true : false);
            }
        } else {
            if (mutedVal == -1) {
                // With a user id but a config of 0, true is passed as the volume flag.
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, true, userId);
            } else {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, mutedVal == 1 ? true : false, userId);
            }
        }

        // 服务端校验参数
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        // The verification options are attached before loadAD, so they are in place for this load.
        rewardVideoAd.setServerSideVerificationOptions(options);
        rewardVideoAd.loadAD();
    }

    @Override
    public void doShow(Activity activity) {
        if (shown) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            // If the SDK reports the ad as already shown, shown stays false and only a warning is
            // logged.
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBiddingWin() {
        if (rewardVideoAd != null) {
            // finalEcpm is reported to the SDK as the winning price.
            rewardVideoAd.sendWinNotification(finalEcpm);
        }
    }

    @Override
    public void onBiddingLoss(String lossBidder, int winPrice) {
        if (rewardVideoAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossBidder + StringDecoder.decode("") + winPrice);
            // The loss goes to the SDK with winPrice first, the constant 1 second and lossBidder
            // last.
            rewardVideoAd.sendLossNotification(winPrice, 1, lossBidder);
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isShow() {
        // Counts as shown if this worker called showAD, or if the SDK reports the ad as shown by
        // any path.
        if(shown || (rewardVideoAd != null && rewardVideoAd.hasShown())){
            return true;
        }
        return false;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Walks private fields by reflection: from the ad's class two levels up to an
        // implementation object, then its model, then data declared one level up on the model's
        // class, ending in a JSONObject. A null at any step throws NullPointerException at the
        // next getClass call.
        Object adImpl = FieldHelp.getField(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adModel = FieldHelp.getField(adImpl, adImpl.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject)FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));
    }

}
