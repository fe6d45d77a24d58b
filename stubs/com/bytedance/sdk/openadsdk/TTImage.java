// Stand-in for com.bytedance.sdk.openadsdk.TTImage (Pangle/CSJ SDK, not served): an ad image; this stand-in has none.
package com.bytedance.sdk.openadsdk;

public class TTImage {

    public String getImageUrl() {
        return "";
    }
}
