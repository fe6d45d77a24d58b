/*
 * Receives an OAID result from the SDK engine and forwards it to the listener in the scene
 * parameters, but only when the id or result code differs from the last pair forwarded. It then
 * stores the id on the owning RiskControlManager and calls onAidReady. The owner's notifiedAid and
 * notifiedCode fields hold that last pair between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.sdk.engine.AIDCallBack;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

public class AdFinishCallback implements AIDCallBack {

    public final RiskControlManager owner;
    public final SceneAdParams params;

    public AdFinishCallback(RiskControlManager owner, SceneAdParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onFinish(String oaid, int result) {
        AidListener aidListener = params == null ? null : params.getAidListener();
        if (aidListener != null) {
            // If no id has been recorded yet, the result is passed on. Otherwise a repeat of the
            // same oaid with the same code, say 1, is dropped.
            if (TextUtils.isEmpty(owner.notifiedAid) || !TextUtils.equals(owner.notifiedAid, oaid) || owner.notifiedCode != result) {
                owner.notifiedCode = result;
                owner.notifiedAid = oaid;
                aidListener.onAidResult(result, oaid);
            }
        }
        // Runs whether or not a listener exists or was notified, so the owner always gets the
        // latest id.
        owner.aid = oaid;
        owner.onAidReady();
        if (LogUtils.isLogEnable()) {
            String message;
            if (result == 2) {
                message = StringDecoder.decode("");
            } else if (result == 1) {
                message = StringDecoder.decode("");
            } else {
                message = StringDecoder.decode("");
            }
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + oaid + StringDecoder.decode("") + message);
        }
    }
}
