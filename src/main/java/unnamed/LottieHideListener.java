/*
 * Animator listener that hides a Lottie view once its animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.view.ControlView;

/**
 * 动画结束后隐藏
 */
public class LottieHideListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;

    public LottieHideListener(ControlView mControlView, LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE also removes the view from layout, so it takes no space after the animation.
        lottieView.setVisibility(View.GONE);
    }
}
