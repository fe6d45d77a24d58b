/*
 * Handles a timestamp response for the ecpm ad screen and reports the activity's callback bean as
 * JSON through AdSdkCore.postEvent. Failure sets code 1 and an error message. Success signs the
 * encrypt bean, holding the timestamp and the ecpm, with the app id and secret, and sets code 0. A
 * signature equal to the previous one gives code 4. lastSignE is updated after each posted
 * success.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.EcpmAdActivity;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public class EcpmResponseHandler implements IResponse {
    public final EcpmAdActivity activity;

    public EcpmResponseHandler(EcpmAdActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onFailure(String message, String message1) {
        activity.callbackBean.setCode(1);
        activity.callbackBean.setError_message(StringDecoder.decode(""));
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(activity.callbackBean));
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be a Long timestamp; the cast sits outside the try, so any other type
        // throws out of the handler.
        Long time = (Long) data;
        try {
            activity.encryptBean.setTimestamp(time);
            activity.encryptBean.setEcpm(activity.callbackBean.getEcpm());
            String appId = ServiceRouter.getInstance().getEcpmService().getAppId();
            String secret = ServiceRouter.getInstance().getEcpmService().getAppSecret();
            // Without an app id or secret nothing is signed or posted, and lastSignE keeps its old
            // value.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            activity.callbackBean.setSignE(ApiService.getInstance().sign(new GsonBuilder().disableHtmlEscaping().create().toJson(activity.encryptBean), StringDecoder.decode(""), appId, secret));
            activity.callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check also runs when signing threw; the bean then still holds its earlier signE and
        // code.
        if (activity.callbackBean.getSignE().equals(activity.lastSignE)) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.callbackBean.setCode(4);
        }
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(activity.callbackBean));
        activity.lastSignE = activity.callbackBean.getSignE();
    }
}
