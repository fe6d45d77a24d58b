/*
 * Connection-failure callback for the Huawei API client. It only logs the failure's error code
 * appended to a message, with no retry or other notification.
 */
package unnamed;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiConnectionFailedListener implements HuaweiApiClient.OnConnectionFailedListener {
    public HuaweiConnectionFailedListener() {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + connectionResult.getErrorCode());
    }
}
