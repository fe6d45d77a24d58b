package unnamed;

/**
 * 本地缓存的 SDK 配置在 MMKV 中的位置
 */
public final class ConfigCacheKeys {
    public static final String configMapKey = StringDecoder.decode("");

    private ConfigCacheKeys() {
    }
}
