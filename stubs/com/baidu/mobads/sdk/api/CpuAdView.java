// Stand-in for com.baidu.mobads.sdk.api.CpuAdView (Baidu content SDK, not served): an empty feed page whose request answers loadDataError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class CpuAdView extends RelativeLayout {

    private final int channelId;
    private final CPUWebAdRequestParam requestParam;
    private CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam requestParam,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.requestParam = requestParam;
        this.listener = listener;
    }

    /**
     * This stub fetches nothing and always reports loadDataError, unlike the Baidu SDK, which
     * loads the content of the channel into the view.
     */
    public void requestData() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.loadDataError("no content for channel " + channelId);
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onContentImpression(String impressionId);
    }
}
