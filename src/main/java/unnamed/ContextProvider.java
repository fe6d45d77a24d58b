/*
 * Holder is a single shared object, and INSTANCE and host refer to it. Its getContext returns
 * AdSdkCore's app context on every call.
 */
package unnamed;

import android.content.Context;

/**
 * 能提供 Context 的对象
 */
public interface ContextProvider {

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final Holder host = INSTANCE;

        private Holder() {
        }

        public Context getContext() {
            return AdSdkCore.getAppContext();
        }
    }
}
