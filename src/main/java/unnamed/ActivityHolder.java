/*
 * Wraps a Context, and when that Context is an Activity also exposes it as activity, otherwise
 * null. Holder.INSTANCE wraps the SDK application context and is created on first use of Holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 持有一个 Context（页面持有时也是它的 Activity）；Holder.INSTANCE 持有应用的 Context
 */
public class ActivityHolder {
    public final Context context;
    public final Activity activity;

    public ActivityHolder(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public Context getContext() {
        return context;
    }

    public static final class Holder {
        public static final ActivityHolder INSTANCE = new ActivityHolder(AdSdkCore.getAppContext());
    }
}
