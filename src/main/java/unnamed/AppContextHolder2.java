/*
 * Thin accessor for the application, which is read from AdSdkCore on every call and never stored.
 * The nested classes expose the same instance under several names. Their static fields copy it
 * during class initialization.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 持有应用的 Application
 */
public class AppContextHolder2 {
    public static final AppContextHolder2 instance = new AppContextHolder2();
    public static final AppContextHolder2 appComponent = instance;

    public Application getApplication() {
        return AdSdkCore.getAppContext();
    }

    public Context getContext() {
        return getApplication();
    }

    public static class Holder {
        public static final AppContextHolder2 INSTANCE = AppContextHolder2.instance;
        public static final AppContextHolder2 instance = INSTANCE;

        /**
         * Per-object field that points at the same shared instance.
         */
        public final AppContextHolder2 owner = INSTANCE;
    }

    public static class AppComponent {
        public static final AppContextHolder2 provider = AppContextHolder2.instance;
        public static final AppContextHolder2 appContext = AppContextHolder2.instance;
        public static final AppContextHolder2 host = AppContextHolder2.instance;
    }
}
