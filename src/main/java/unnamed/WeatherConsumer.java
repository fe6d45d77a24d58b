/*
 * Reacts to an RxJava event in the weather fragment. Every event schedules an
 * ActivityAliveReadyRunnable on the main thread with a 2000 delay. When the fragment's
 * shouldShowAd flag is set, it also navigates to an ARouter route, records a stats event, invokes
 * weatherHelper if present and tracks a second event.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.WeatherFragment;

import io.reactivex.functions.Consumer;

public class WeatherConsumer implements Consumer<Object> {

    public final WeatherFragment fragment;

    public WeatherConsumer(WeatherFragment weatherFragment) {
        fragment = weatherFragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Posted before the flag check, so the delayed task runs whether or not the ad branch is
        // taken.
        ThreadHelper.postDelayedOnMain(new ActivityAliveReadyRunnable(this), 2000L);

        if (fragment.shouldShowAd) {
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
            StatsTracker.trackEvent(StringDecoder.decode(""));
            MainTabListener weatherHelper = fragment.weatherHelper;
            if (weatherHelper != null) {
                weatherHelper.invoke();
            }
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }
}
