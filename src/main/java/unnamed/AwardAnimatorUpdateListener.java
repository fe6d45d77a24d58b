/*
 * Animator listener that applies each animated value to the big red envelope's scale and alpha
 * together.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskView;

/**
 * 领奖后大红包的弹出动画：随动画进度放大并淡入
 */
public final class AwardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WebTaskView view;

    public AwardAnimatorUpdateListener(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects a float animator such as one from ValueAnimator.ofFloat; a value of 0.5
        // gives half size and half opacity, and 1 gives full size and full opacity.
        float value = (float) animation.getAnimatedValue();
        view.redEnvelopeBigParent.setScaleX(value);
        view.redEnvelopeBigParent.setScaleY(value);
        view.redEnvelopeBigParent.setAlpha(value);
    }
}
