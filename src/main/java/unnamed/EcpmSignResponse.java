/*
 * Completes an ECPM callback for EcpmSplashAdActivity once a timestamp request returns. On success
 * it fills the EncryptBean, signs its JSON with the ECPM service's app id and secret, and posts
 * the callback bean as JSON through AdSdkCore. On failure it posts the bean with code 1. The
 * activity's lastSign field is shared across responses and is used to flag a repeated signature.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public class EcpmSignResponse implements IResponse {
    public final EcpmSplashAdActivity activity;
    public final EcpmCallbackBean callbackBean;
    public final EncryptBean encryptBean;

    public EcpmSignResponse(EcpmSplashAdActivity ecpmSplashAdActivity, EcpmCallbackBean ecpmCallbackBean, EncryptBean encryptBean2) {
        this.activity = ecpmSplashAdActivity;
        this.callbackBean = ecpmCallbackBean;
        this.encryptBean = encryptBean2;
    }

    @Override
    public void onFailure(String str, String str2) {
        this.callbackBean.setCode(1);
        this.callbackBean.setError_message(StringDecoder.decode(""));
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(this.callbackBean));
    }

    @Override
    public void onSuccess(Object obj) {
        Long timestamp = (Long) obj;
        try {
            this.encryptBean.setTimestamp(timestamp);
            this.encryptBean.setEcpm(this.callbackBean.getEcpm());
            String signKey = ServiceRouter.getInstance().getEcpmService().getAppId();
            String signSecret = ServiceRouter.getInstance().getEcpmService().getAppSecret();
            // With an empty id or secret it returns before posting, so no event is sent for this
            // response.
            if (TextUtils.isEmpty(signKey) || TextUtils.isEmpty(signSecret)) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            this.callbackBean.setSignE(ApiService.getInstance().sign(new GsonBuilder().disableHtmlEscaping().create().toJson(this.encryptBean), StringDecoder.decode(""), signKey, signSecret));
            this.callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code 4 marks a signature equal to the one posted last time, and the event is still
        // posted with that code.
        if (this.callbackBean.getSignE().equals(this.activity.lastSign)) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            this.callbackBean.setCode(4);
        }
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(this.callbackBean));
        // The signature is saved after posting, so the next response is compared against this one.
        this.activity.lastSign = this.callbackBean.getSignE();
    }
}
