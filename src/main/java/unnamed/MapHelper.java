/*
 * Puts the value into the map under key and returns nextKey unchanged for the caller's next put.
 */
package unnamed;

import java.util.Map;

public final class MapHelper {
    private MapHelper() {
    }

    /**
     * 写入一项，返回下一项要用的键
     */
    public static String putEntry(Object value, Map<String, Object> map, String key, String nextKey) {
        map.put(key, value);
        return nextKey;
    }
}
