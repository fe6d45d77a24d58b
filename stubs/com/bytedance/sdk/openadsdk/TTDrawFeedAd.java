// Stand-in for com.bytedance.sdk.openadsdk.TTDrawFeedAd (Pangle/CSJ SDK, not served): a plain draw-video feed ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd() {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
