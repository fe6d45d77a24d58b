/*
 * Gives access to the application context held by AdSdkCore, plus one shared instance reachable
 * through two names in Holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 持有应用的 Context
 */
public class AppHolder {
    /**
     * Read once when the class is first loaded, while getContext asks AdSdkCore again on every
     * call.
     */
    public static Application application = AdSdkCore.getAppContext();

    public Context getContext() {
        return AdSdkCore.getAppContext();
    }

    public static class Holder {
        public static final AppHolder INSTANCE = new AppHolder();
        public static final AppHolder instance = INSTANCE;
    }
}
