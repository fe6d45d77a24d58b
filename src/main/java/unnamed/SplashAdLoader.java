/*
 * Loads a splash ad through the ad SDK's native loader, stores it, and adds its splash view to the
 * banner container when the ad is shown. Once the ad has loaded, its callbacks are passed on to
 * the caller's listener. When the position uses an icon, the loader sets up the shared
 * SplashClickEye singleton and a SplashClickEyeHandler, so that after the splash the ad can shrink
 * into a floating view. Load errors and timeouts move on through loadNext, and doShow has nothing
 * to add until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器
 */
public class SplashAdLoader extends BaseAdWrapper {

    /**
     * The shared SplashClickEye singleton, captured during icon setup; it holds the ad, its anchor
     * view and the screen geometry.
     */
    public SplashClickEye clickEyeController;
    public TTSplashAd splashAd;
    /**
     * Created only in icon mode with an Activity context; onAdClicked uses it to remove the
     * floating view.
     */
    public SplashClickEyeHandler clickEyeListener;

    /**
     * Read once from the position config. It decides how the ad slot is built and whether icon
     * setup and the support toast run.
     */
    public boolean useIcon;

    public SplashAdLoader(Context context, AdSource sourceConfig,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener,
                          AdWorkerParams adWorkerParams, String bidId) {
        super(context, sourceConfig, positionConfigItem,
                adListener, adWorkerParams, bidId);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public void doShow(Activity activity) {
        if (splashAd != null) {
            // The view is added only when it has no parent, so a second doShow does not throw,
            // since a view can have just one parent.
            if (splashAd.getSplashView().getParent() == null) {
                if (params != null && params.getBannerContainer() != null) {
                    //把开屏广告添加到容器
                    params.getBannerContainer().addView(splashAd.getSplashView());
                }
            }
        }
    }

    @Override
    public Object getAdReflectionObject() {
        return splashAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void startLoadTimer() {
        AdSlot adSlot = buildSplashAdSlot();
        // 5000 is passed as the SDK timeout for this request, in milliseconds; onTimeout then
        // follows the same path as an error.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Moves on to the next source first, then records the failure with the SDK code
                // and message.
                loadNext();
                loadFailStat(AdLogFormatter.formatCode(code).append(StringDecoder.decode("")).append(message).toString());
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The ad is stored before any listener runs, so doShow and
                // getAdvertisersInformation can reach it from onAdLoaded onward.
                splashAd = ad;
                setRequestIds(ad.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));
                    SplashAdLoader self = SplashAdLoader.this;
                    // Icon setup runs before onAdLoaded, so the click-eye state is ready by the
                    // time the caller shows the ad.
                    self.handleSplashClickEye(self.splashAd, self.splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                splashAd.setDownloadListener(new InstallDownloadListener(SplashAdLoader.this));

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // A click while the floating icon is up removes that view and drops the
                        // reference to it.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both end the splash and both check icon support
                        // first, but skip reports a close while time-over reports a finished
                        // video.
                        showClickEyeToast(SplashAdLoader.this);
                        if (adListener != null ) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        showClickEyeToast(SplashAdLoader.this);
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                // A timeout carries no SDK code, so only the fixed message is recorded after
                // moving on.
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }, 5000);
    }

    @Override
    public String getBidToken() {
        // Uses the same slot builder as loading, so icon-mode sizing and the bid id also apply to
        // the token request.
        return TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
    }

    /**
     * 开屏ICON适配
     * @param splashAd
     * @param splashView
     */
    private void handleSplashClickEye(TTSplashAd splashAd, View splashView) {

        // Both the ad and its view must exist; if either is null, icon setup is skipped without a
        // log.
        if (splashAd == null || splashView == null) {
            return;
        }

        Context context = this.context;

        // The handler needs an Activity to find the content root later, so a non-Activity context
        // only logs an error and leaves the click-eye fields unset.
        if (!(context instanceof Activity)) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            return;
        }

        Activity activity = (Activity) context;

        // The SDK calls this handler around the click-eye animation; it takes the banner container
        // and the animation flag from params.
        clickEyeListener = new SplashClickEyeHandler(
                activity, splashAd, params.getBannerContainer(), params.isShouldShowTTSplashAnim()
        );
        splashAd.setSplashClickEyeListener(clickEyeListener);
        // The singleton's ad, anchor, on-screen position and window size are all filled in before
        // updateSize, so that call sees the new values.
        clickEyeController = SplashClickEye.getInstance();
        View source = activity.getWindow().getDecorView();
        clickEyeController.splashAd = splashAd;
        clickEyeController.anchorView = splashView;
        splashView.getLocationOnScreen(clickEyeController.location);
        // The decor view's width and height stand in for the screen size; both are 0 if the window
        // has not been laid out yet.
        clickEyeController.screenWidth = source.getWidth();
        clickEyeController.screenHeight = source.getHeight();
        clickEyeController.updateSize();
    }

    /**
     * Listener the SDK calls during the click-eye flow. It holds the activity through a soft
     * reference, so the activity can be reclaimed, and it skips its work once the activity is
     * gone.
     */
    public static class SplashClickEyeHandler implements ISplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public TTSplashAd splashAd;
        public View bannerContainer;
        public View clickEyeView;
        public boolean shouldShowAnim;

        public SplashClickEyeHandler(Activity activity, TTSplashAd splashAd, View bannerContainer, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.bannerContainer = bannerContainer;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // 记录是否支持点睛，动画结束时使用
            SplashClickEye.getInstance().animating = isSupport;
            // Saves the support flag on the singleton for use when the animation finishes, and
            // returns false whatever the flag is.
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // If the animation is turned off or any needed piece is missing, no floating view is
            // created and clickEyeView stays null.
            if (shouldShowAnim == false || activityRef.get() == null || splashAd == null || bannerContainer == null) {
                return;
            }
            SplashClickEye splashClickEye = SplashClickEye.getInstance();
            // 添加点睛悬浮View
            ViewGroup rootView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            // attachTo places the floating view in the activity's content root; its callback tells
            // the ad when the animation ends.
            clickEyeView = splashClickEye.attachTo(bannerContainer,
                    rootView, rootView, new SplashClickEyeCallback(splashAd));
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEye splashClickEye = SplashClickEye.getInstance();
            boolean isAnim = splashClickEye.animating;
            // The floating view is removed only when the animation setting and SDK support were
            // both true. The singleton's ad and anchor are cleared in either case.
            if(shouldShowAnim && isAnim){
                LogUtils.logi(null, StringDecoder.decode(""));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            splashClickEye.splashAd = null;
            splashClickEye.anchorView = null;
        }
    }

    /**
     * 判断是否显示开屏ICON的Toast
     * @param loader
     */
    public static void showClickEyeToast(final SplashAdLoader loader) {
        // Only icon-mode loaders check support. For them the log line is always written, and a
        // toast appears only in debug mode when click-eye is unsupported.
        if (loader.useIcon) {
            boolean isSupport = TTSplashUtil.isSupportSplashClickEye();
            String msg = StringDecoder.decode("") + isSupport;
            LogUtils.logw(null, msg);
            if (AdSdkCore.isDebugMode() && !isSupport) {
                Toast.makeText(loader.context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final AdSlot buildSplashAdSlot() {
        AdSlot adSlot;
        // Icon mode builds its own slot sized to the banner container; other modes use the shared
        // buildAdSlot.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that has not been measured yet reports 0 in a dimension, so the app
                // screen size is used instead; for example, a 720 by 0 container falls back to the
                // screen size.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A bid id is attached only when one is present.
            if (!TextUtils.isEmpty(bidId)) {
                builder.withBid(bidId);
            }
            applyBiddingParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable{
        // Reads a private field of the ad object by reflection, then calls a declared method on
        // that field's value to get its extra info as a JSON object. A missing field or method, a
        // null ad, or a wrong result type is thrown to the caller.
        Field sdkSplashADField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        sdkSplashADField.setAccessible(true);
        Object sdkSplashAD = sdkSplashADField.get(splashAd);
        Method getExtraInfoMethod = sdkSplashAD.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) getExtraInfoMethod.invoke(sdkSplashAD);
    }

}
