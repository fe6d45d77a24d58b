// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (Pangle/CSJ SDK, not served): makes the ad loader; issues no bidding
// token, as no server is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }
}
