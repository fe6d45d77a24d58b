/*
 * Requests a push token from the Huawei push API through the shared HuaweiApiClient. If that
 * client exists but is not connected, the run connects it instead. In that branch no token is
 * requested during this run. The token and its return code are only written to the log, and only
 * from the asynchronous result callback.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.xm.ark.support.functions.widget.Logger;

public final class PushTokenRunnable implements Runnable {
    @Override
    public void run() {
        HuaweiApiClient client = HuaweiClientHolder.client;
        // A null client skips the connect branch and goes straight to the token request.
        if (client != null && !client.isConnected()) {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            HuaweiClientHolder.client.connect();
        } else {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // The token does not come back from this call; it arrives later through the callback
            // registered here.
            HuaweiPush.HuaweiPushApi.getToken(HuaweiClientHolder.client).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    // Both the result and its TokenResp are checked for null, and if either is
                    // null nothing is logged.
                    TokenResult result = (TokenResult) o;
                    if (result != null) {
                        TokenResp tokenResp = result.getTokenRes();
                        if (tokenResp != null) {
                            Logger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + tokenResp.getToken()
                                            + StringDecoder.decode("") + tokenResp.getRetCode());
                        }
                    }
                }
            });
        }
    }
}
