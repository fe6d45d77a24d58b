/*
 * Text-to-speech callback for a city weather fragment. It moves each start, done and stop event
 * onto the main thread, using a separate task for each event that wraps this callback.
 */
package unnamed;

import com.obraren.weather.CityWeatherFragment;

public class WeatherFragmentCallback implements TtsPlayer.UtteranceCallback {

    public final CityWeatherFragment fragment;

    public WeatherFragmentCallback(CityWeatherFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        ThreadHelper.runOnMain(new LottieAnimationRunnable(this));
    }

    @Override
    public void onStart() {
        ThreadHelper.runOnMain(new ShowAnimationTask(this));
    }

    @Override
    public void onStop() {
        ThreadHelper.runOnMain(new OnStopTask(this));
    }
}
