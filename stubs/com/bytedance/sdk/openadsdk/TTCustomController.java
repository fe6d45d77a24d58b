// Stand-in for com.bytedance.sdk.openadsdk.TTCustomController (Pangle/CSJ SDK, not served): what the host lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
