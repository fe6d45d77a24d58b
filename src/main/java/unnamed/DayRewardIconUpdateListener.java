/*
 * Drives the vertical slide of a DayRewardIcon from a ValueAnimator, one frame at a time.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.base.views.DayRewardIcon;

public final class DayRewardIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayRewardIcon icon;

    public DayRewardIconUpdateListener(DayRewardIcon icon) {
        this.icon = icon;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DayRewardIcon dayRewardIcon = icon;
        // IntEvaluator maps the fraction from iconSize down to 0. With iconSize 40 and a value of
        // 0.5, translateY is 40 + 0.5 × (0 − 40) = 20. The animated value must be a Float.
        dayRewardIcon.translateY = dayRewardIcon.intEvaluator.evaluate(((Float) valueAnimator.getAnimatedValue()).floatValue(),
                Integer.valueOf(DayRewardIcon.iconSize),
                Integer.valueOf(0));
        // invalidate forces a redraw so the new offset shows on screen.
        dayRewardIcon.invalidate();
    }
}
