/*
 * Process-wide singleton built on a SharePrefenceUtils store. The log-out state is read once at
 * construction and can be changed in memory by markLoggedOut, which also writes it and a timestamp
 * when asked. load decides at start-up whether launching is blocked, opens LogoutHintActivity when
 * the log-out state is set, and always reports the decision to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.DeviceActivateBean;

/**
 * 缓存激活结果与注销状态；启动时注销中则展示注销提示页
 */
public class CacheManager {
    /**
     * volatile together with the double check in getInstance means only one instance is built, and
     * other threads see it fully constructed.
     */
    private static volatile CacheManager instance;

    public final SharePrefenceUtils prefs;
    public DeviceActivateBean deviceActivateBean;
    /** 注销中 */
    public boolean loggedIn;
    public boolean initialized;
    public boolean running;
    public boolean stopOperationShowing;

    private CacheManager() {
        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        // The stored flag defaults to false, so a fresh install starts out not blocked.
        loggedIn = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void setDeviceActivateBean(DeviceActivateBean bean) {
        this.deviceActivateBean = bean;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void saveLoginState(boolean loggingOut) {
        prefs.putBoolean(StringDecoder.decode(""), loggingOut);
    }

    /**
     * With save false only memory changes and the stored flag is left as it was; with save true
     * the time is stored alongside the flag.
     */
    public void markLoggedOut(boolean loggingOut, boolean save, long time) {
        this.loggedIn = loggingOut;
        if (save) {
            saveLoginState(loggingOut);
            prefs.putLong(StringDecoder.decode(""), time);
        }
    }

    /**
     * 启动时检查：注销中则打开注销提示页，并告知调用方已拦截
     */
    public void load(StartActivityCallback callback) {
        // Blocking also covers the case where only stopOperationShowing is set, but only loggedIn
        // opens the hint page.
        boolean blocked = loggedIn || stopOperationShowing;
        if (loggedIn) {
            Context context = AdSdkCore.getAppContext();
            Intent intent = new Intent(context, LogoutHintActivity.class);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        callback.onResult(blocked);
    }
}
