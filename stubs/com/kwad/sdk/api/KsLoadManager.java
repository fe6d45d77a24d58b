// Stand-in for com.kwad.sdk.api.KsLoadManager (Kuaishou SDK, not served): every load answers, on the main thread, with one
// plain ad, or with an error when the SDK is not initialised or the scene has no position id.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    KsLoadManager() {
    }

    /**
     * Only the app id is checked in this stub, while the SDK registers the app with its server.
     */
    void init(Context context, SdkConfig config) {
        initialized = context != null && config != null && !TextUtils.isEmpty(config.appId);
    }

    /** @return the SDK's error code for the scene, 0 when an ad can be served */
    private int errorCode(KsScene scene) {
        if (!initialized) {
            return 40001;
        }
        // Only the position id is checked in this stub, since KsScene.Builder drops the ad count
        // and the width.
        if (scene == null || scene.posId <= 0) {
            return 40003;
        }
        return 0;
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        // Every load in this stub answers on a later main-loop turn with one local ad or an error
        // code, while the SDK fetches its ads from its server.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
                }
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
                }
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
                    listener.onFullScreenVideoResult(ads);
                    listener.onFullScreenVideoAdLoad(ads);
                }
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
                    listener.onRewardVideoResult(ads);
                    listener.onRewardVideoAdLoad(ads);
                }
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    // Fixed at 1 in this stub, matching the single ad it hands over.
                    listener.onRequestResult(1);
                    listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
                }
            }
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(scene);
                if (code != 0) {
                    listener.onError(code, "");
                } else {
                    listener.onRequestResult(1);
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd());
                }
            }
        });
    }

    public interface NativeAdListener {

        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface FeedAdListener {

        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener {

        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface InterstitialAdListener {

        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface SplashScreenAdListener {

        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }
}
