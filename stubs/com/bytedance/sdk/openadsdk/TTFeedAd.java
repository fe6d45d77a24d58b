// Stand-in for com.bytedance.sdk.openadsdk.TTFeedAd (Pangle/CSJ SDK, not served): a plain feed ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd() {
    }
}
