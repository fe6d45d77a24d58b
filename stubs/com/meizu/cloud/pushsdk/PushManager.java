// Stand-in for com.meizu.cloud.pushsdk.PushManager (Meizu push SDK, not served): no push service here, so nothing registers.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
