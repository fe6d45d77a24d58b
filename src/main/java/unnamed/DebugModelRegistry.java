/*
 * Process-wide registry built on the first getInstance call. It collects the debug-tool home page
 * models in a fixed order and shares the tag-keyed model map owned by DebugModelStore. The context
 * given on that first call decides the contents, and later calls get the same instance whatever
 * context they pass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.InformationDisplay;
import com.xm.ark.debug.InformationEdit;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调试工具首页的调试页：首次取用时建立，二级页按 tag 取
 */
public final class DebugModelRegistry {
    private static volatile DebugModelRegistry instance;

    public final List<DebugModel> debugModels = new ArrayList<>();
    /**
     * This is the same map object as DebugModelStore.debugModels, assigned rather than copied, so
     * entries put through either class are seen by both.
     */
    public final Map<Long, DebugModel> debugModelsByTag;

    private DebugModelRegistry(Context context) {
        debugModelsByTag = DebugModelStore.getInstance(context).debugModels;
        debugModels.add(new InformationDisplay().createDebugModel(context));
        debugModels.add(new InformationEdit().createDebugModel(context));
        // The ad-show page needs an Activity, so a registry built from a plain Context holds four
        // models instead of five.
        if (context instanceof Activity) {
            debugModels.add(new AdShowDebugHost().createDebugModel((Activity) context));
        }
        debugModels.add(new CheckShowDebugHost().createDebugModel(context));
        debugModels.add(new ADLogPageDebug().createDebugModel(context));
    }

    public static DebugModelRegistry getInstance(Context context) {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (DebugModelRegistry.class) {
                if (instance == null) {
                    instance = new DebugModelRegistry(context);
                }
            }
        }
        return instance;
    }
}
