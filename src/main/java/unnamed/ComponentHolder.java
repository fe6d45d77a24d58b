/*
 * Keeps one lazily resolved IComponentService, found by reflection, and defers setter calls until
 * that service is ready. getService calls a static factory reflectively, caches the instance and
 * sets serviceReady. If reflection fails, it caches a NoOpComponentService and leaves serviceReady
 * false. Each setter calls the service directly when serviceReady is true. Otherwise it queues a
 * task object: unlock-style changes go to pendingUnlockOps, the others to pendingOps.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tt.union.IComponentService;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComponentHolder {
    public static IComponentService service;
    /**
     * Becomes true only after a successful reflective lookup; the no-op fallback leaves it false.
     */
    public static AtomicBoolean serviceReady = new AtomicBoolean(false);
    /**
     * The copy-on-write lists let setters queue from any thread while another thread iterates over
     * a snapshot.
     */
    public static CopyOnWriteArrayList<Runnable> pendingOps = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<Runnable> pendingUnlockOps = new CopyOnWriteArrayList<>();
    public static boolean bothTrueLoaded = false;
    public static boolean callbacksRegistered = false;

    public static IComponentService getService() {
        // A cached instance, real or no-op, is returned without another lookup.
        IComponentService cached = service;
        if (cached != null) {
            return cached;
        } else {
            try {
                String TAG = StringDecoder.decode("");
                LogUtils.logd(TAG, StringDecoder.decode(""));
                Class<?> forName = Class.forName(StringDecoder.decode(""));
                // getMethod with no parameter types plus invoke(null) calls a public static
                // no-argument method; its result is cast to IComponentService.
                cached = (IComponentService) forName.getMethod(StringDecoder.decode("")).invoke(null);
                service = cached;
                serviceReady.set(true);
                return cached;
            } catch (Exception e) {
                e.printStackTrace();
                String TAG = StringDecoder.decode("");
                LogUtils.logd(TAG, StringDecoder.decode("") + e.getMessage());
                TAG = StringDecoder.decode("");
                LogUtils.logd(TAG, StringDecoder.decode(""));
                // On any exception the no-op service is cached, so later calls return it, while
                // setters keep queuing because serviceReady stays false.
                service = new NoOpComponentService();
                return service;
            }
        }
    }

    public static void initSdk(String param) {
        try {
            String TAG = StringDecoder.decode("");
            LogUtils.logd(TAG, StringDecoder.decode(""));
            Class<?> forName = Class.forName(StringDecoder.decode(""));
            // Invokes a method taking Context, String and String, passing the application from
            // Utils.getApp, the caller's param and a fixed string.
            forName.getMethod(StringDecoder.decode(""), Context.class, String.class, String.class).invoke(forName, Utils.getApp(), param, StringDecoder.decode(""));
            TAG = StringDecoder.decode("");
            LogUtils.logd(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            String TAG = StringDecoder.decode("");
            LogUtils.logd(TAG, StringDecoder.decode("") + e.getMessage());
        }
    }

    public static void setContentId2(String contentId) {
        // Setters test serviceReady rather than service, so a no-op fallback still leads to
        // queuing.
        if (serviceReady.get()) {
            getService().setContentId(contentId);
        } else {
            pendingOps.add(new SetContentIdTask(contentId));
        }
    }

    public static void setForegroundEnable2(boolean enable) {
        if (serviceReady.get()) {
            getService().setForegroundEnable(enable);
        } else {
            pendingOps.add(new SetForegroundEnableTask(enable));
        }
    }

    public static void setUnlockOldStyle2(boolean oldStyle) {
        if (serviceReady.get()) {
            getService().setUnlockOldStyle(oldStyle);
        } else {
            // Unlock-style changes are queued separately from pendingOps.
            pendingUnlockOps.add(new SetUnlockOldStyleTask(oldStyle));
        }
    }

    public static void setTimerSceneEnable2(boolean enabled) {
        if (serviceReady.get()) {
            getService().setTimerSceneEnable(enabled);
        } else {
            pendingOps.add(new SetTimerSceneEnableTask(enabled));
        }
    }

    public static void setOaEnabled(boolean enable) {
        if (serviceReady.get()) {
            getService().setOAEnabled(enable);
        } else {
            pendingOps.add(new SetOaEnabledTask(enable));
        }
    }

}
