/*
 * When the radar progress animation ends, resets the ProgressView offset to 0 and invalidates it,
 * so the next frame draws the bar back at its start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obraren.weather.view.ProgressView;

/**
 * 雷达进度条走完一遍后回到起点
 */
public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final ProgressView view;

    public ProgressAnimatorListener(ProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setOffsetX(0f);
        view.invalidate();
    }
}
