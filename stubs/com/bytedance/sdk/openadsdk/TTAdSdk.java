// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (Pangle/CSJ ad SDK, not served): initialises locally, contacts no server.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = context != null && config != null && !TextUtils.isEmpty(config.getAppId());
        if (callback != null) {
            if (initSuccess) {
                callback.success();
            } else {
                callback.fail(4000, "");
            }
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * This stub has an empty body; the SDK takes the new config in.
     */
    public static void updateAdConfig(TTAdConfig config) {
    }

    public interface InitCallback {

        void success();

        void fail(int code, String msg);
    }
}
