/*
 * A single stateless Rx consumer that ignores its argument and opens a fixed ARouter route,
 * passing the HealthWearClothFragment class name as a string extra.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.health.HealthWearClothFragment;

import io.reactivex.functions.Consumer;

/**
 * <pre>
 * 跳转衣服指数的Fragment
 * </pre>
 */
public final class ClothFragmentNavigator implements Consumer {
    public static final ClothFragmentNavigator INSTANCE = new ClothFragmentNavigator();

    @Override
    public final void accept(Object it) {
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                .withString(StringDecoder.decode(""),
                        HealthWearClothFragment.class.getName())
                .navigation();
    }
}
