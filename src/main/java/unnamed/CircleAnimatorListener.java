/*
 * Restarts a CircleProgressView's progress animation whenever a run ends with currentProgress
 * still below targetProgress, so progress keeps advancing until it reaches the target. Cancelling
 * does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ark.adcore.ad.view.CircleProgressView;

public class CircleAnimatorListener extends AnimatorListenerAdapter {

    public final CircleProgressView view;

    public CircleAnimatorListener(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.currentProgress < view.targetProgress) {
            // Posting queues the restart on the view's message queue instead of starting a new
            // animation inside this end callback.
            view.post(new Runnable() {
                @Override
                public void run() {
                    CircleProgressView.animateProgress(view);
                }
            });
        }
    }
}
