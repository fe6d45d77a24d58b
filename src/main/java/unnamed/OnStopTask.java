/*
 * Swaps the fragment's voice animations back after playback stops. The playing animation is
 * cancelled and hidden along with the header view, then the default one is shown and started. It
 * touches views, so it must run on the main thread.
 */
package unnamed;

import android.view.View;

/**
 * 语音播报停止：收起播放中的动画，回到默认动画
 */
public final class OnStopTask implements Runnable {
    public final WeatherFragmentCallback holder;

    public OnStopTask(WeatherFragmentCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.voicePlayingAnimation.cancelAnimation();
        holder.fragment.voicePlayingAnimation.setVisibility(View.GONE);
        holder.fragment.headerView.setVisibility(View.GONE);
        holder.fragment.voiceDefaultAnimation.setVisibility(View.VISIBLE);
        holder.fragment.voiceDefaultAnimation.playAnimation();
    }
}
