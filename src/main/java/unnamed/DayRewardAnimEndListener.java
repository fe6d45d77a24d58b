/*
 * When the detail view's animation ends, schedules the float view's slide-out task to run 500 ms
 * later on that view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ark.adcore.base.views.DayRewardDetailView;
import com.xm.ark.adcore.base.views.DayRewardFloatView;

public class DayRewardAnimEndListener extends AnimatorListenerAdapter {
    public final DayRewardDetailView view;

    public DayRewardAnimEndListener(DayRewardDetailView view){
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is read when the animation ends, not at construction, so a listener set or
        // cleared in the meantime is what counts.
        DayRewardDetailView.AnimListener animListener = view.animListener;
        if (animListener != null) {
            // The cast requires the listener to be a DayRewardFloatView; any other implementation
            // throws ClassCastException.
            DayRewardFloatView floatView = (DayRewardFloatView)animListener;
            floatView.postDelayed(floatView.slideOutTask, 500);
        }
    }
}
