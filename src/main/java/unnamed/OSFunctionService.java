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
        return OsSdkHolder.sdkLoaded.get() ? OsSdkHolder.getSdk().isInitialized() : false;
    }

    @Override
    public void initAnalytics(Application application, String str, String str2, String str3, boolean z, int i, String str4) {
        boolean logEnabled = DebugConfig.logEnabled;
        if (OsSdkHolder.sdkLoaded.get()) {
            OsSdkHolder.getSdk().setLogcatEnabled(logEnabled);
        } else {
            // applied once the SDK has been initialized
            OsSdkHolder.pendingAfterInit.add(new LogcatToggleTask(logEnabled));
        }
        synchronized (OsSdkHolder.class) {
            OsSdkHolder.prepare(str4);
            for (Runnable runnable : OsSdkHolder.pendingBeforeInit) {
                runnable.run();
            }
            OsSdkHolder.getSdk().init(application, str, str2, null, z, i);
            for (Runnable runnable : OsSdkHolder.pendingAfterInit) {
                runnable.run();
            }
        }
    }

    @Override
    public void setDataCollection(boolean z) {
        OsSdkHolder.setOaEnabled(z);
    }

    @Override
    public void registerCallbacks(Application application) {
        IComponentService service = OsSdkHolder.componentService;
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        if (application != null && !OsSdkHolder.callbacksRegistered) {
            OsSdkHolder.callbacksRegistered = true;
            SoMMKVUtils.get().init(application);
            if (application.getPackageName().equals(AppUtils.getCurProcessName(application))) {
                // main process only
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                SoMMKVUtils.get().putBoolean(StringDecoder.decode(""), false);
                SoMMKVUtils.get().putInt(StringDecoder.decode(""), 0);
            }
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }
}
