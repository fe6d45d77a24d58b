/*
 * Shared, unsynchronized map from an activity class name to a cached Boolean flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面类名 → 是否为外部页面（回到前台时不展示热启动开屏），查询一次后缓存
 */
public class ActivityFlags {
    public static final Map<String, Boolean> entries = new HashMap<>();
}
