/*
 * Push service callback that logs registration results and errors. After a successful registration
 * it forwards the returned string to PushManager2 for this context. The other status callbacks are
 * left empty.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class PushResultCallback implements ICallBackResultService {
    public final Context context;

    public PushResultCallback(PushProviderService mPushProviderService, Context context) {
        this.context = context;
    }

    @Override
    public void onRegister(int i, String s) {
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + i);
        // A result code of 0 is treated as success, and s is posted with type 4; any other code is
        // only logged together with its message.
        if (i == 0) {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + s);
            PushManager2.getInstance(context).postPushResult(4, s);
        } else {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
        }
    }

    @Override
    public void onUnRegister(int i) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onError(int i, String s) {
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
    }

    @Override
    public void onSetPushTime(int i, String s) {

    }
}
