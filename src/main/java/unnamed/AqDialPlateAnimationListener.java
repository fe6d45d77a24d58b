/*
 * Copies each animation frame's value into the dial view's displayed value and asks the view to
 * redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.obraren.weather.view.AqDialPlateView;

public class AqDialPlateAnimationListener implements ValueAnimator.AnimatorUpdateListener{

    public final AqDialPlateView view;

    public AqDialPlateAnimationListener(AqDialPlateView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects the animator to produce Integer values, as from ValueAnimator.ofInt;
        // Float values would throw ClassCastException.
        view.displayValue = (int) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
