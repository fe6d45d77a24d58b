/*
 * Animates a SmartRefreshLayout from its current value O00O000O to o00O0 multiplied by scale, over
 * duration milliseconds with a decelerating curve. Every animated int is passed on to oooo0O0
 * through o0O0Oo0. When the animation starts it sets o00oooOO to half the measured width and the
 * state to PullDownToRefresh. When it ends it clears the animator field, switches to
 * ReleaseToRefresh if needed, and calls setStateRefreshing with the negation of refreshing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmoothScrollTask implements Runnable {
    public final SmartRefreshLayout layout;
    public final int duration;
    public final float scale;
    public final boolean refreshing;

    public SmoothScrollTask(SmartRefreshLayout layout, float scale, int duration, boolean refreshing) {
        this.layout = layout;
        this.scale = scale;
        this.duration = duration;
        this.refreshing = refreshing;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Any animator already stored in o0O0OOO0 is cancelled first, so two animations never
        // drive the layout at the same time.
        ValueAnimator valueAnimator = this.layout.o0O0OOO0;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The target is truncated to an int. For example, o00O0 = 300 with scale 1.5 gives 450,
        // and with scale 0.33 gives 99.
        this.layout.o0O0OOO0 = ValueAnimator.ofInt(this.layout.O00O000O, (int) (this.layout.o00O0 * this.scale));
        this.layout.o0O0OOO0.setDuration((long) this.duration);
        this.layout.o0O0OOO0.setInterpolator(new DecelerateInterpolator());
        this.layout.o0O0OOO0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                ((SmartRefreshLayout.ooOOOO0o) SmoothScrollTask.this.layout.oooo0O0).o0O0Oo0(((Integer) animation.getAnimatedValue()).intValue(), true);
            }
        });
        this.layout.o0O0OOO0.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                SmoothScrollTask.this.layout.o00oooOO = SmoothScrollTask.this.layout.getMeasuredWidth() / 2.0f;
                ((SmartRefreshLayout.ooOOOO0o) SmoothScrollTask.this.layout.oooo0O0).oOO000OO(RefreshState.PullDownToRefresh);
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                // Clearing the field means a later run finds no animator to cancel.
                SmoothScrollTask.this.layout.o0O0OOO0 = null;
                // ReleaseToRefresh is only set when the state isn't already ReleaseToRefresh, so
                // the same transition is not repeated.
                if (SmoothScrollTask.this.layout.oOooooo0 != RefreshState.ReleaseToRefresh) {
                    ((SmartRefreshLayout.ooOOOO0o) SmoothScrollTask.this.layout.oooo0O0).oOO000OO(RefreshState.ReleaseToRefresh);
                }
                // Note the negation: refreshing true results in setStateRefreshing(false).
                SmoothScrollTask.this.layout.setStateRefreshing(!SmoothScrollTask.this.refreshing);
            }
        });
        this.layout.o0O0OOO0.start();
    }
}
