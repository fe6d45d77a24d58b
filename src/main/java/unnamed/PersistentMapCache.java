/*
 * Keeps a map of AdClickRecord entries keyed by string, loaded from an MMKV store when the single
 * instance is created. scheduleSave starts a background HandlerThread on first use, whose task is
 * an InstalledAppsCleanupTask built on this cache. It posts that task whenever the map is not
 * empty, replacing any pending post.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值对临时持久化缓存工具
 *
 */
public class PersistentMapCache {
    public static final String cacheKey;
    public final MMKV mmkvStore;
    public final Map<String, AdClickRecord> entries = new HashMap<>();
    public static final String logTag = StringDecoder.decode("");
    //保存缓存的线程
    public SaveThread saveThread;

    static {
        StringDecoder.decode("");
        cacheKey = StringDecoder.decode("");
    }

    /**
     * Private; InstanceHolder creates the single instance on first access, which class
     * initialization makes thread-safe.
     */
    private PersistentMapCache() {
        mmkvStore = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        String cache = mmkvStore.decodeString(StringDecoder.decode(""));
        // An absent or empty stored string, or a null parse result, leaves the map empty.
        if (!TextUtils.isEmpty(cache)) {
            Map<String, AdClickRecord> map = GsonUtils.fromJson(cache, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (map != null) {
                entries.putAll(map);
            }
        }
    }

    public static class InstanceHolder {
        public static final PersistentMapCache INSTANCE = new PersistentMapCache();
    }

    public final void scheduleSave() {
        if (saveThread == null) {
            saveThread = new SaveThread(new InstalledAppsCleanupTask(this));
            saveThread.start();
            // getLooper waits until the started thread has prepared its looper, so the handler can
            // be bound right after start.
            if (saveThread.handler == null) {
                saveThread.handler = new Handler(saveThread.getLooper());
            }
        }
        if (!entries.isEmpty()) {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            Handler handler = saveThread.handler;
            // Clearing the queue first means repeated calls leave at most one pending run.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(saveThread.saveTask, 0);
        }
    }

    public static class SaveThread extends HandlerThread {

        public Handler handler;
        public final Runnable saveTask;

        public SaveThread(Runnable saveTask) {
            super(StringDecoder.decode(""));
            this.saveTask = saveTask;
        }
    }

}
