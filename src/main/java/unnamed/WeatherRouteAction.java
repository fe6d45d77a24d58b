/*
 * Ignores its argument, navigates through ARouter to a fixed route URI and then records two
 * tracking events.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;

public final class WeatherRouteAction implements Consumer<Object> {

    /**
     * One shared instance is enough because the action holds no state.
     */
    public static final WeatherRouteAction INSTANCE = new WeatherRouteAction();

    @Override
    public final void accept(Object o) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        ARouter.getInstance().build(uri).navigation();
        StatsTracker.track(StringDecoder.decode(""));
        EventTracker2.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }
}
