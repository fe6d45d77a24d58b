/*
 * Callback for the vivo push client's action result. On state 0 it reads the registration id, logs
 * it and forwards a non-empty id with code 6 to PushManager2; any other state is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public final class PushRegistrationListener implements IPushActionListener {

    public final Context context;

    public PushRegistrationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            String regId = PushClient.getInstance(this.context).getRegId();

            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + regId);

            // TextUtils.isEmpty is true for both null and "", so an id is forwarded only when it
            // has at least one character.
            if (!TextUtils.isEmpty(regId)) {
                PushManager2.getInstance(this.context).postPushResult(6, regId);
            }
        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
