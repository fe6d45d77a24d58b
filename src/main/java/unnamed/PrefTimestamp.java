/*
 * Pairs a preferences store opened on the app context with a last-check time starting at zero.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class PrefTimestamp {
    public final SharePrefenceUtils prefs;
    public long lastCheckTime;

    public PrefTimestamp() {
        prefs= new SharePrefenceUtils(AdSdkCore.getAppContext(),StringDecoder.decode(""));
        lastCheckTime = 0;
    }
}
