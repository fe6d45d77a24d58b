/*
 * Click-eye animation callback that ignores the start of the animation and, when it ends, tells
 * the splash ad that the click-eye animation has finished.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public final class SplashClickEyeCallback implements SplashClickEye.Callback2 {
    public final TTSplashAd splashAd;

    public SplashClickEyeCallback(TTSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAnimationStart(int duration) {

    }

    @Override
    public void onAnimationEnd() {
        splashAd.splashClickEyeAnimationFinish();
    }
}
