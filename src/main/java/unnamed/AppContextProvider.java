/*
 * Returns the application from AdSdkCore on every call, and getContext returns the same object as
 * a Context. Holder.INSTANCE and Holder.instance are one instance, created when Holder is first
 * used.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 提供应用的 Application / Context
 */
public class AppContextProvider {

    public Application getApplication() {
        return AdSdkCore.getAppContext();
    }

    public Context getContext() {
        return getApplication();
    }

    public static class Holder {
        public static final AppContextProvider INSTANCE = new AppContextProvider();
        public static final AppContextProvider instance = INSTANCE;
    }
}
