package unnamed;

import android.content.Context;

/**
 * 持有应用的 Context
 */
public class ActivityHolder2 {
    public static final AppComponent MAIN_COMPONENT = new AppComponent();

    public final Context appContext;

    private ActivityHolder2() {
        appContext = AdSdkCore.getAppContext();
    }

    public Context getContext() {
        return appContext != null ? appContext : AdSdkCore.getAppContext();
    }

    public static AppComponent get() {
        return MAIN_COMPONENT;
    }

    public static AppComponent getAppComponent() {
        return MAIN_COMPONENT;
    }

    public static class Holder {
        public static final ActivityHolder2 INSTANCE = new ActivityHolder2();
        public static final ActivityHolder2 instance = INSTANCE;
    }

    public static class LazyHolder {
        public static final ActivityHolder2 INSTANCE = Holder.INSTANCE;
    }

    public static class AppComponent {
        public static final ActivityHolder2 instance = Holder.INSTANCE;
        public static final ActivityHolder2 contextHolder = Holder.INSTANCE;
        public static final ActivityHolder2 appHolder = Holder.INSTANCE;
        public static final ActivityHolder2 holder = Holder.INSTANCE;

        public final ActivityHolder2 app = Holder.INSTANCE;
        public final ActivityHolder2 view = Holder.INSTANCE;

        public Context getContext() {
            return app.getContext();
        }
    }
}
