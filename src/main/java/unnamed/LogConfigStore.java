/*
 * Returns the log categories switched on in a preferences-backed string set, seeding the set with
 * three defaults the first time it is missing.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogConfigStore {
    public static final String prefsFileName = StringDecoder.decode("");
    public static final String prefsKey = StringDecoder.decode("");

    public static LogConfigE[] getEnabledLogConfigs() {
        SPUtils spUtils = SPUtils.getInstance(prefsFileName);
        Set<String> enabledConfigs = spUtils.getStringSet(prefsKey, null);
        // Only a missing set is seeded; a stored empty set yields an empty array. The true flag
        // makes SPUtils commit synchronously rather than apply.
        if (enabledConfigs == null) {
            enabledConfigs = new HashSet<>();
            enabledConfigs.add(LogConfigE.USER_TAG.name());
            enabledConfigs.add(LogConfigE.AD_LOAD.name());
            enabledConfigs.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(prefsFileName)
                    .put(prefsKey, enabledConfigs, true);
        }
        List<LogConfigE> list = new ArrayList<>();
        // Array order follows the set's iteration order, which is not fixed.
        for (String configString : enabledConfigs) {
            LogConfigE config = null;
            try {
                config = LogConfigE.valueOf(configString);
            } catch (IllegalArgumentException ignored) {
                // Unknown names are skipped.
            }
            if (config != null) {
                list.add(config);
            }
        }
        return list.toArray(new LogConfigE[0]);
    }
}
