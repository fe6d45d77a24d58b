/*
 * Reads the SmAntiFraud device id, and when the target's isUsable accepts it, marks the target as
 * syncing. If the accepted id also differs from cachedValue, it is stored both in memory and in
 * MMKV under ConfigCache2.CACHE_KEY. The target's init flag is cleared on every run, whatever the
 * id.
 */
package unnamed;

import com.ishumei.smantifraud.SmAntiFraud;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.Objects;

public final class DeviceIdUpdater implements Runnable {
    public final ConfigCache2 target;

    public DeviceIdUpdater(ConfigCache2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ConfigCache2 configCache = this.target;
        Objects.requireNonNull(configCache);
        String deviceId = SmAntiFraud.getDeviceId();
        boolean usable = configCache.isUsable(deviceId);
        if (usable) {
            configCache.syncing = true;
        }
        // Persist the device id only when it changed
        if (usable && !deviceId.equals(configCache.cachedValue)) {
            configCache.cachedValue = deviceId;
            MMKVUtils.mmkvWithID(StringDecoder.decode("")).putString(ConfigCache2.CACHE_KEY, deviceId);
        }
        configCache.init = false;
    }
}
