/*
 * Builds pop-in and pop-out animation sets. Each one scales about the view's centre between 80%
 * and full size while it fades, over 200 ms. A new set is built on every call.
 */
package com.xm.ark.base.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 弹窗的进出动画：以中心缩放并淡入/淡出
 */
public class AnimationUtil {

    private static final long DURATION = 200L;

    public static AnimationSet getCenterScaleInAnimation(Context context) {
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    public static AnimationSet getCenterScaleOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // Keeps the faded, shrunk end state after the animation ends, so the view does not flash
        // back to full size before it is hidden or removed.
        set.setFillAfter(true);
        return set;
    }
}
