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

        holder.fragment.weatherLottieView.setVisibility(View.GONE);
        holder.fragment.weatherLottieView.cancelAnimation();
        holder.fragment.titleBgView.setVisibility(View.GONE);
        holder.fragment.weatherBgImage.playAnimation();
        holder.fragment.weatherBgImage.setVisibility(View.VISIBLE);
    }
}
