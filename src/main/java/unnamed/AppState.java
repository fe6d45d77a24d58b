/*
 * Process-wide holder for the Application and a RequestHandle settings object. Its single instance
 * is created lazily when the nested holder class loads.
 */
package unnamed;

import android.app.Application;

public class AppState {

    public static class SingletonHolder {
        public static final AppState instance = new AppState();
    }

    public static class Holder {
        /**
         * Holder.instance and SingletonHolder.instance are the same object.
         */
        public static final AppState instance = SingletonHolder.instance;
    }

    public Application application;
    public RequestHandle settings;

    private AppState() {
    }
}
