/*
 * Carries a splash ad's "click eye" view into the next activity. isSupportSplashClickEye reads the
 * animating flag of the SplashClickEye singleton. When that flag is set,
 * checkAndShowSplashFinishingTouch attaches the stored anchor view to the new window and registers
 * a listener on the stored splash ad. When the animation finishes, the listener removes the view
 * and clears the singleton, so splash code must fill splashAd and anchorView before the activity
 * opens.
 */
package com.xm.ark.csjcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

import unnamed.SplashClickEye;
import unnamed.SplashClickEyeCallback;

public class TTSplashUtil {

    /**
     * 检测当前window是否是开屏点睛
     * 如果是，将点睛视图添加到当前页面并监听点睛动画结束
     *
     * @param activity activity
     */
    public static void checkAndShowSplashFinishingTouch(Activity activity) {
        if (isSupportSplashClickEye()) {
            SplashClickEye clickEye = SplashClickEye.getInstance();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            SplashClickEyeCallback callback = new SplashClickEyeCallback(clickEye.splashAd);
            ViewGroup clickEyeView = null;
            // All four references must be present for the view to be attached. Otherwise
            // clickEyeView stays null, and the listener is still registered so that the singleton
            // gets cleared.
            if (decorView != null && contentView != null && clickEye.splashAd != null && clickEye.anchorView != null) {
                clickEyeView = clickEye.attachTo(clickEye.anchorView, decorView, contentView, callback);
            }
            if (clickEyeView != null) {
                // The activity transition animation is turned off only when a view was actually
                // attached.
                activity.overridePendingTransition(0, 0);
            }
            SplashClickEye instance = SplashClickEye.getInstance();
            SplashClickEyeListener clickEyeListener = new SplashClickEyeListener(clickEyeView, instance.splashAd);
            if (instance.splashAd != null) {
                instance.splashAd.setSplashClickEyeListener(clickEyeListener);
            }
        }
    }

    /**
     * 用于判断当前window是否是开屏点睛
     *
     * @return boolean
     */
    public static boolean isSupportSplashClickEye() {
        return SplashClickEye.getInstance().animating;
    }

    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        /**
         * A SoftReference keeps the listener from holding the view alive, so the view may already
         * be collected when the animation finishes, and that case is checked.
         */
        public SoftReference<View> clickEyeView;

        public SplashClickEyeListener(View clickEyeView, TTSplashAd splashAd) {
            this.clickEyeView = new SoftReference<>(clickEyeView);
            SoftReference<TTSplashAd> ttSplashAd = new SoftReference<>(splashAd);
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            if (clickEyeView != null && clickEyeView.get() != null) {
                clickEyeView.get().setVisibility(View.GONE);
                removeFromParent(clickEyeView.get());
                // Nulling the field makes a second finish callback skip the removal.
                clickEyeView = null;
            }
            // The singleton is cleared even when no view existed, so a later check has nothing
            // stale to attach.
            SplashClickEye.getInstance().splashAd = null;
            SplashClickEye.getInstance().anchorView = null;
        }
    }

    /**
     * Does nothing for a null view or a view whose parent is not a ViewGroup.
     */
    public static void removeFromParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }


}
