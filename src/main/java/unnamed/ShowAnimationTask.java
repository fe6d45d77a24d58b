/*
 * Switches the fragment's voice indicator to its playing state. A running default animation is
 * cancelled, and the header view is shown if a refresh is under way. The default view is then
 * hidden, and the playing view is shown, given its animation and started.
 */
package unnamed;

import android.view.View;

public final class ShowAnimationTask implements Runnable {
    public final WeatherFragmentCallback holder;

    public ShowAnimationTask(WeatherFragmentCallback fragmentholder) {
        holder = fragmentholder;
    }

    @Override
    public void run() {
        if (holder.fragment.voiceDefaultAnimation.isAnimating()) {
            holder.fragment.voiceDefaultAnimation.cancelAnimation();
        }

        if (holder.fragment.isRefreshing) {
            holder.fragment.headerView.setVisibility(View.VISIBLE);
        }

        holder.fragment.voiceDefaultAnimation.setVisibility(View.GONE);
        holder.fragment.voicePlayingAnimation.setVisibility(View.VISIBLE);
        holder.fragment.voicePlayingAnimation.setAnimation(StringCodec.decode(""));
        holder.fragment.voicePlayingAnimation.playAnimation();
    }
}
