// Stand-in for com.heytap.msp.push.HeytapPushManager (OPPO/Heytap push SDK, not served): no push service here, so nothing registers.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean debugMode) {
    }

    /** The device has no Heytap push service. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** No push service: the callback hears a failed registration. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(-1, null);
        }
    }
}
