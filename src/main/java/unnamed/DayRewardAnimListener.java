/*
 * Chains the detail panel's animations once the float view's animation ends. The panel becomes
 * visible as it starts to slide to a fixed X offset over 800 ms. When the slide ends, it gets the
 * stored geometry values and plays a 700 ms linear reveal. The offset and geometry values are
 * fixed when this listener is built, so every run reuses them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.xm.ark.adcore.base.views.DayRewardDetailView;
import com.xm.ark.adcore.base.views.DayRewardFloatView;

public class DayRewardAnimListener extends AnimatorListenerAdapter {
    public final DayRewardFloatView view;
    public final int targetTranslationX;
    public final int startValue;
    public final int left;
    public final int top;
    public final int right;

    public DayRewardAnimListener(DayRewardFloatView dayRewardFloatView, int targetTranslationX, int startValue, int left, int top, int right) {
        this.view = dayRewardFloatView;
        this.targetTranslationX = targetTranslationX;
        this.startValue = startValue;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no detail panel there is nothing to animate, so the whole chain is skipped.
        if (view.detailView == null) {
            return;
        }
        // Cancelling first stops a slide still in progress, so repeated ends do not stack
        // translations on the same panel.
        view.detailView.animate().cancel();
        view.detailView.animate().translationX(targetTranslationX).setDuration(800).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                DayRewardDetailView detailView = view.detailView;
                // The field is read again because it can change during the 800 ms slide.
                if (detailView != null) {
                    detailView.left = left;
                    detailView.right = right;
                    detailView.startValue = startValue;
                    detailView.top = top;
                    // the reveal animator is created once and reused
                    if (detailView.animator == null) {
                        detailView.animator = ValueAnimator.ofInt(0, 1);
                        detailView.animator.setDuration(700);
                        detailView.animator.setInterpolator(new LinearInterpolator());
                        detailView.animator.addUpdateListener(new DetailAnimUpdateListener(detailView));
                        detailView.animator.addListener(new DetailAnimListener(detailView));
                    }
                    // A reveal already under way keeps running rather than restarting from zero.
                    if (!detailView.animator.isRunning()) {
                        detailView.animator.start();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                view.detailView.setVisibility(View.VISIBLE);
            }
        }).start();
    }
}
