/*
 * Cross-scales two envelope views from one animated value: the big parent takes the value and the
 * small view takes one minus it, so at 0.25 the big parent is at 0.25 and the small view at 0.75.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskView;

public class WebTaskScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final WebTaskView view;

    public WebTaskScaleListener(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats; an int animator would throw ClassCastException here.
        float input = (float) animation.getAnimatedValue();
        view.redEnvelopeBigParent.setScaleX(input);
        view.redEnvelopeBigParent.setScaleY(input);
        view.smallEnvelopeView.setScaleY(1 - input);
        view.smallEnvelopeView.setScaleX(1 - input);
    }
}
