package unnamed;

/**
 * KeyValueStore 中缓存的键
 */
public class CacheKeys {
    /**
     * 首页 Tab 列表（JSON）
     */
    public static final String mainTabKey = StringDecoder.decode("");
}
