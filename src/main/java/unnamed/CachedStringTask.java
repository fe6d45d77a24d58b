/*
 * Sets the SDK device id from a cached value straight away, and does nothing when that value is
 * empty or null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 先用上次缓存的数盟 queryId 作设备 id（新的结果由 QueryIdCallback 返回）
 */
public final class CachedStringTask implements Runnable {
    public final String cachedValue;
    public final Context context;

    public CachedStringTask(String cachedValue, Context context) {
        this.cachedValue = cachedValue;
        this.context = context;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(cachedValue)) {
            AdSdkCore.setDeviceId(cachedValue);
        }
    }
}
