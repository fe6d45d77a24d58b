/*
 * Opens a shared-preferences store on the app context each time a holder is constructed.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class PreferenceHolder {
    public final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(),StringDecoder.decode(""));
}
