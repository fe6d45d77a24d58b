/*
 * Animator listener that, when a WeatherFragment animation ends, fades the fragment's wallpaper
 * layout in from transparent over 400 ms and then refreshes the weather background.
 */
package unnamed;

import android.animation.Animator;

import com.obraren.weather.WeatherFragment;

public class FadeInAnimatorListener implements Animator.AnimatorListener {
    public final WeatherFragment fragment;

    public FadeInAnimatorListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.fragment.wallpaperLayout.setAlpha(0.0F);
        // setListener(null) clears any listener left on the layout's shared ViewPropertyAnimator,
        // so the end of this fade triggers no earlier callback.
        this.fragment.wallpaperLayout.animate().alpha(1.0F).setDuration(400L).setListener(null).start();
        this.fragment.updateWeatherBackground();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
