/*
 * ARouter navigation callback that ignores arrival. When a route is lost, it keeps NavCallback's
 * default onLost handling, then reads the postcard's URI.
 */
package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class NavigationLostCallback extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        postcard.getUri();
    }
}
