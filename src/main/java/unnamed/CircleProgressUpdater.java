/*
 * Moves a CircleProgressView forward by the change in animated value since the last frame, not by
 * the value itself. A step that would pass maxProgress is skipped, but lastValue still advances,
 * so that delta is lost. The completion callback runs on every frame once progress is 100 or more.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.CircleProgressView;

public class CircleProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    public final CircleProgressView view;

    public CircleProgressUpdater(CircleProgressView self) {
        this.view = self;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());

        float wantToProgress = view.progress + (value - view.lastValue);
        if (!(wantToProgress > view.maxProgress)) {
            view.progress = wantToProgress;
            view.setProgress(wantToProgress);

        }
        view.lastValue = value;

        if(view.progress >= 100.0F) {
            if(view.completeCallback != null) {
                view.completeCallback.run();
            }
        }
    }
}
