/*
 * When the Huawei API client connects, logs a message and starts a new thread running
 * PushTokenRunnable; a suspended connection does nothing.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiConnectionCallbacks implements  HuaweiApiClient.ConnectionCallbacks {

    @Override
    public void onConnected() {
        LogUtils.info( StringDecoder.decode("") , StringDecoder.decode("") );
        (new Thread( new PushTokenRunnable() )).start();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
