/*
 * Process-wide holder of a HashMap of debug pages keyed by a Long tag, created lazily with
 * double-checked locking on the class.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有调试页按 tag 存放
 */
public final class DebugModelStore {
    private static volatile DebugModelStore instance;

    /**
     * DebugModelRegistry.debugModelsByTag refers to this same map instance.
     */
    public final Map<Long, DebugModel> debugModels = new HashMap<>();

    private DebugModelStore() {
    }

    public static DebugModelStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelStore.class) {
                if (instance == null) {
                    instance = new DebugModelStore();
                }
            }
        }
        return instance;
    }
}
