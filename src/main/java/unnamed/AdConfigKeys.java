package unnamed;

/**
 * 广告源 ID 配置在 MMKV 中的存储位置
 */
public final class AdConfigKeys {
    public static final String MMKV_ID = StringDecoder.decode("");
    public static final String KEY_SOURCE_ID_CONFIGS = StringDecoder.decode("");

    private AdConfigKeys() {
    }
}
