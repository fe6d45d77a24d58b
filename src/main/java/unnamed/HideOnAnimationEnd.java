/*
 * Animator listener that hides a Lottie animation view once the animation it is attached to ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;

    public class HideOnAnimationEnd extends AnimatorListenerAdapter {
        public final LottieAnimationView lottieView;

        public HideOnAnimationEnd(LazyControlView controlView, LottieAnimationView lottieAnimationView) {
            this.lottieView = lottieAnimationView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // 8 is View.GONE, so the view also stops taking layout space instead of only turning
            // invisible.
            this.lottieView.setVisibility(8);
        }
    }
