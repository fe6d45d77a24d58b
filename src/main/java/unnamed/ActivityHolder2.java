/*
 * One instance, created when the class loads with the SDK application context, is exposed under
 * several static names, all pointing at the same object, along with one AppComponent whose
 * getContext goes through that instance.
 */
package unnamed;

import android.content.Context;

/**
 * 持有应用的 Context
 */
public class ActivityHolder2 {
    /** The one instance; the holders below read it from here, so their static set-up can't see it unset (no init cycle). */
    private static final ActivityHolder2 SHARED = new ActivityHolder2();
    /**
     * Declared after SHARED, so the AppComponent built here copies an already assigned instance
     * into app and view, never null.
     */
    public static final AppComponent MAIN_COMPONENT = new AppComponent();

    public final Context appContext;

    private ActivityHolder2() {
        appContext = AdSdkCore.getAppContext();
    }

    public Context getContext() {
        // If the context was null when the class loaded, each call asks AdSdkCore again rather
        // than keeping null.
        return appContext != null ? appContext : AdSdkCore.getAppContext();
    }

    public static AppComponent get() {
        return MAIN_COMPONENT;
    }

    public static AppComponent getAppComponent() {
        // Returns the same AppComponent as get().
        return MAIN_COMPONENT;
    }

    public static class Holder {
        public static final ActivityHolder2 INSTANCE = SHARED;
        public static final ActivityHolder2 instance = SHARED;
    }

    public static class LazyHolder {
        public static final ActivityHolder2 INSTANCE = SHARED;
    }

    public static class AppComponent {
        public static final ActivityHolder2 instance = SHARED;
        public static final ActivityHolder2 contextHolder = SHARED;
        public static final ActivityHolder2 appHolder = SHARED;
        public static final ActivityHolder2 holder = SHARED;

        public final ActivityHolder2 app = SHARED;
        public final ActivityHolder2 view = SHARED;

        /**
         * Delegates to the shared holder, so it follows the same null fallback.
         */
        public Context getContext() {
            return app.getContext();
        }
    }
}
