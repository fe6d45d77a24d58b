// Stand-in for com.bytedance.sdk.openadsdk.ISplashClickEyeListener (Pangle/CSJ SDK, not served).
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
