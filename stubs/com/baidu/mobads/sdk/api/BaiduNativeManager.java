// Stand-in for com.baidu.mobads.sdk.api.BaiduNativeManager (Baidu ad SDK, not served): every load answers, on the main
// thread, with one plain ad, or fails when the SDK is not initialised or there is no placement id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    /**
     * isCacheVideo is ignored here, so no ad video is cached and neither video-download callback
     * is ever called, unlike the SDK, where it asks for ad videos to be cached.
     */
    public BaiduNativeManager(Context context, String placementId, boolean isCacheVideo) {
        this.context = context;
        this.placementId = placementId;
    }

    /** @return the SDK's error code, 0 when an ad can be served */
    static int errorCode(String placementId) {
        if (!BDAdConfig.initialized) {
            return 101;
        }
        if (TextUtils.isEmpty(placementId)) {
            return 102;
        }
        return 0;
    }

    /**
     * The parameters are ignored and nothing is requested: a single local XAdNativeResponse, or a
     * failure code, is posted to the main looper, and onNoAd is never called. The Baidu SDK
     * instead fetches its ads from Baidu's servers.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(placementId);
                if (code != 0) {
                    listener.onNativeFail(code, "");
                } else {
                    List<NativeResponse> ads = Collections.<NativeResponse>singletonList(new XAdNativeResponse());
                    listener.onNativeLoad(ads);
                }
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = errorCode(placementId);
                if (code != 0) {
                    listener.onNativeFail(code, "");
                } else {
                    listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
                }
            }
        });
    }

    public interface FeedAdListener {

        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {

        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
