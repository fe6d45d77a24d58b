/*
 * Update listener that copies each animation frame's value into an AqDialPlateView's sweep angle
 * and asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.obraren.weather.view.AqDialPlateView;

public class DialPlateAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final AqDialPlateView view;

    public DialPlateAnimationListener(AqDialPlateView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        view.sweepAngle = (float) animation.getAnimatedValue();
        // Unlike invalidate, postInvalidate may be called off the UI thread; the next onDraw reads
        // the new sweepAngle.
        view.postInvalidate();
    }
}
