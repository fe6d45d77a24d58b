/*
 * Static ConcurrentHashMap keyed by page key. Any thread may put or remove entries without extra
 * locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 交给尚未创建的 15 日天气分页的数据，按分页的键存放；分页创建时取走自己的那份
 */
public final class PageConfigCache {
    public static final Map<String, Object> pending = new ConcurrentHashMap<>();

    private PageConfigCache() {
    }
}
