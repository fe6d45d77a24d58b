/*
 * ARouter service that forwards OS-level setup to the component service kept in ComponentHolder.
 * Work asked for before that service is ready is queued. initAnalytics applies or queues a logcat
 * toggle, then under the ComponentHolder lock initializes the SDK, runs the pending unlock tasks,
 * initializes the service and replays the pending ops. registerCallbacks acts once per process: it
 * sets up MMKV storage, resets two stored values in the main process only, and registers an
 * activity lifecycle tracker.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alpha.io.util.SoMMKVUtils;
import com.tt.union.IComponentService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.router.service.IOSFunctionService;

@Route(path = "/tooloutside/provider/osService")
public class OSFunctionService implements IOSFunctionService {
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isInitialized() {
        // Returns false without touching the service until serviceReady is set.
        return ComponentHolder.serviceReady.get() ? ComponentHolder.getService().isInitialized() : false;
    }

    @Override
    public void initAnalytics(Application application, String str, String str2, String str3, boolean z, int i, String str4) {
        boolean logEnabled = DebugConfig.logEnabled;
        if (ComponentHolder.serviceReady.get()) {
            ComponentHolder.getService().setLogcatEnabled(logEnabled);
        } else {
            // applied once the SDK has been initialized
            ComponentHolder.pendingOps.add(new LogcatToggleTask(logEnabled));
        }
        // The lock keeps concurrent callers from interleaving these steps. Queued ops replay only
        // after the service's init call, so they act on an initialized service.
        synchronized (ComponentHolder.class) {
            ComponentHolder.initSdk(str4);
            for (Runnable runnable : ComponentHolder.pendingUnlockOps) {
                runnable.run();
            }
            ComponentHolder.getService().init(application, str, str2, null, z, i);
            for (Runnable runnable : ComponentHolder.pendingOps) {
                runnable.run();
            }
        }
    }

    @Override
    public void setDataCollection(boolean z) {
        ComponentHolder.setOaEnabled(z);
    }

    @Override
    public void registerCallbacks(Application application) {
        IComponentService service = ComponentHolder.service;
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        // The flag prevents a second lifecycle tracker. A null application is ignored and leaves
        // the flag unset, so a later call can still register.
        if (application != null && !ComponentHolder.callbacksRegistered) {
            ComponentHolder.callbacksRegistered = true;
            SoMMKVUtils.get().init(application);
            if (application.getPackageName().equals(AppUtils.getCurProcessName(application))) {
                // main process only
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                // Each main-process start resets this boolean to false and the int below to 0.
                SoMMKVUtils.get().putBoolean(StringDecoder.decode(""), false);
                SoMMKVUtils.get().putInt(StringDecoder.decode(""), 0);
            }
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
        }
    }
}
