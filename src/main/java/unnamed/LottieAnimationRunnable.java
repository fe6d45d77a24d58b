/*
 * Switches the weather fragment's voice indicator from the playing animation back to the default
 * one, and hides the header view.
 */
package unnamed;

import android.view.View;

public final class LottieAnimationRunnable implements Runnable {
    public final WeatherFragmentCallback holder;

    public LottieAnimationRunnable(WeatherFragmentCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WeatherFragmentCallback holder = this.holder;

        holder.fragment.voicePlayingAnimation.setVisibility(View.GONE);
        // Cancelled as well as hidden, so the playing animation stops running while out of sight.
        holder.fragment.voicePlayingAnimation.cancelAnimation();
        holder.fragment.headerView.setVisibility(View.GONE);
        holder.fragment.voiceDefaultAnimation.playAnimation();
        holder.fragment.voiceDefaultAnimation.setVisibility(View.VISIBLE);
    }
}
