// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (Pangle/CSJ SDK, not served): every load answers, on the main thread,
// with one plain ad, or with an error when the SDK is not initialised or the slot has no code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** @return the SDK's error code for the slot, 0 when an ad can be served */
    private static int errorCode(AdSlot adSlot) {
        if (!TTAdSdk.isInitSuccess()) {
            return 4000;
        }
        if (adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
            return 40006;
        }
        return 0;
    }

    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        // Each load here answers with a local ad on the next main-thread turn; the SDK requests
        // the ad from its server.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onInteractionAdLoad(new TTInteractionAd());
                }
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    TTRewardVideoAd ad = new TTRewardVideoAd();
                    // This stub reports loaded and both cached callbacks together, at once; the
                    // SDK sends the cached callbacks only once the video has downloaded.
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            }
        });
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    // This stub always gives one ad, whatever count the slot asks for; the SDK can
                    // return several, up to that count.
                    List<TTFeedAd> ads = Collections.singletonList(new TTFeedAd());
                    listener.onFeedAdLoad(ads);
                }
            }
        });
    }

    public void loadNativeAd(final AdSlot adSlot, final NativeAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    List<TTNativeAd> ads = Collections.singletonList(new TTNativeAd());
                    listener.onNativeAdLoad(ads);
                }
            }
        });
    }

    public void loadDrawFeedAd(final AdSlot adSlot, final DrawFeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    List<TTDrawFeedAd> ads = Collections.singletonList(new TTDrawFeedAd());
                    listener.onDrawFeedAdLoad(ads);
                }
            }
        });
    }

    /**
     * This stub ignores the timeout and never calls onTimeout; the SDK calls onTimeout when no ad
     * arrives within that time.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                }
            }
        });
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(adSlot);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context));
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }

    public interface InteractionAdListener {

        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {

        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {

        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface DrawFeedAdListener {

        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
