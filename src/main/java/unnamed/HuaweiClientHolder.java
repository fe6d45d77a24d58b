/*
 * Holds one static HuaweiApiClient reference for other code to set and read.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiClientHolder {
    public static HuaweiApiClient client;

    static {
        StringDecoder.decode("");
    }
}
