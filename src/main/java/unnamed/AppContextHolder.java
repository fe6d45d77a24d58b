/*
 * Keeps a static Context and falls back to AdSdkCore's application context while that field is
 * null. getUserId derives a device id from whichever context results. Every nested holder points
 * at one shared instance.
 */
package unnamed;

import android.content.Context;

/**
 * 持有应用的 Context，由 SDK 初始化时设置
 */
public class AppContextHolder {
    public static Context context;

    public Context getContext() {
        // Setting context to null later makes this fall back to AdSdkCore again.
        return context != null ? context : AdSdkCore.getAppContext();
    }

    public static String getUserId() {
        return DeviceIdHelper.getDeviceId(Holder.INSTANCE.getContext());
    }

    public static class Holder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
        public static final AppContextHolder appComponent = INSTANCE;
    }

    public static class LazyHolder {
        public static final AppContextHolder INSTANCE = Holder.INSTANCE;
    }

    public static class Component {
        public static final AppContextHolder rootView = Holder.INSTANCE;
    }
}
