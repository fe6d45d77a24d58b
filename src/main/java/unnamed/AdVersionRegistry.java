/*
 * Holds a static map of required ad-source versions. It also reads the loaded version of a named
 * source from the AdSourceManager singleton. Each loadAdConfig call copies that source's version
 * code and name into a new LoadedAdConfig.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源 SDK 的版本：已加载的版本与要求的版本
 */
public final class AdVersionRegistry {

    /** 各广告源要求的版本 */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    private AdVersionRegistry() {
    }

    /**
     * 读取已加载的广告源的 SDK 版本，广告源未加载时返回 null
     */
    public static LoadedAdConfig loadAdConfig(String sourceName) {
        AdSourceManager manager = AdSourceManager.instance;
        // The singleton and its source list are both checked first, so a lookup before the manager
        // is set up returns null instead of throwing.
        AdSource source = manager != null && manager.adSources != null ? manager.getSource(sourceName) : null;
        if (source == null) {
            return null;
        }
        LoadedAdConfig config = new LoadedAdConfig();
        config.code = source.getVersionCode();
        config.versionName = source.getVersionName();
        return config;
    }

    /**
     * One source's version, newly built on each lookup. Changing it does not touch the source.
     */
    public static class LoadedAdConfig {
        public int code;
        public String versionName;
    }
}
