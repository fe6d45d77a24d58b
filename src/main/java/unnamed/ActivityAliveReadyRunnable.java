/*
 * Runnable that lets a weather fragment show an ad, but only while the fragment's activity still
 * exists and is neither destroyed nor finishing.
 */
package unnamed;

public final class ActivityAliveReadyRunnable implements Runnable {
    public final WeatherConsumer lifecycleHolder;

    public ActivityAliveReadyRunnable(WeatherConsumer weatherConsumer) {
        this.lifecycleHolder = weatherConsumer;
    }

    @Override
    public final void run() {
        WeatherConsumer weatherConsumer = this.lifecycleHolder;
        // If the fragment has detached or its activity is closing, shouldShowAd keeps its current
        // value.
        if (weatherConsumer.fragment.getActivity() != null && !weatherConsumer.fragment.getActivity().isDestroyed() && !weatherConsumer.fragment.getActivity().isFinishing()) {
            weatherConsumer.fragment.shouldShowAd = true;
        }
    }
}
