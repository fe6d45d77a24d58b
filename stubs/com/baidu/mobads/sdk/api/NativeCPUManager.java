// Stand-in for com.baidu.mobads.sdk.api.NativeCPUManager (Baidu content SDK, not served): a load answers with no news items through onAdError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    /** Error code that the stand-in reports: no content. */
    public static final int ERROR_NO_CONTENT = 0;

    private final CPUAdListener listener;
    private int pageSize;
    private int requestTimeoutMillis;
    private CPUAdRequest requestParameter;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int requestTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
    }

    public void setRequestParameter(CPUAdRequest requestParameter) {
        this.requestParameter = requestParameter;
    }

    /**
     * This stub never requests news items and always answers onAdError, unlike the Baidu SDK,
     * which can return the channel's items through onAdLoaded.
     */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError("no content for channel " + channelId, ERROR_NO_CONTENT);
                }
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onDisLikeAdClick(int reason, String description);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener dataPostBackListener);

        void onExitLp();
    }

    public interface DataPostBackListener {
    }
}
