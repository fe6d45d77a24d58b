/*
 * Network controller bound to the app context that reports no function name. The nested holder
 * class exposes a single shared instance, created the first time the holder is used.
 */
package unnamed;

import com.xm.ark.base.net.BaseNetController;

public final class EmptyNetController extends BaseNetController {
    public EmptyNetController(NetControllerMarker marker) {
        // The marker argument is never read; only the app context reaches the base class.
        super(AdSdkCore.getAppContext());
    }

    @Override
    public String getFunName() {
        return null;
    }

    public static class Holder {
        public static final EmptyNetController INSTANCE = new EmptyNetController(null);
    }
}
