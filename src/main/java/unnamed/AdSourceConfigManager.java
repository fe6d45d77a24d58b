/*
 * Holds ad source ID configs in a singleton, keyed by upper-cased platform name. loadConfigs
 * creates the singleton if needed, parses the JSON list kept in an MMKV store and swaps in a
 * freshly built map. getInstance returns the singleton only once loadConfigs has run at least
 * once, and throws before that.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode("");

    public Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    public static AdSourceConfigManager instance;

    @Deprecated
    public static void loadConfigs() {
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        AdSourceConfigManager manager = instance;
        // Ad source configs keyed by upper-case platform name
        HashMap<String, AdSourceIDConfig> map = new HashMap<>();
        // A read or parse failure is swallowed, so the manager still receives a map, which is
        // empty if parseArray threw.
        try {
            List<AdSourceIDConfig> list = JSON.parseArray(
                    MMKVUtils.mmkvWithID(AdConfigKeys.MMKV_ID).decodeString(AdConfigKeys.KEY_SOURCE_ID_CONFIGS),
                    AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String platform = config.platform;
                    if (platform != null) {
                        // Entries without a platform are skipped; configs for "abc" and "ABC" land
                        // on the same key "ABC" and the later one in the list wins.
                        map.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        manager.configMap = map;

        LogUtils.logd(TAG,
                StringDecoder.decode("")
                        + AdSourceConfigManager.instance.configMap.toString()
        );
    }

    public static AdSourceConfigManager getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
