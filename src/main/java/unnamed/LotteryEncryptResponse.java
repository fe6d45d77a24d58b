/*
 * Network response handler that fills a lottery callback bean and posts it as JSON through
 * AdSdkCore.postEvent. On success the response is a timestamp, which is stored in encryptBean. The
 * bean is then serialized and encrypted with the ecpm service's app id and secret to set signE,
 * and code is set to 0. On failure, code 1 and an error message are set. Gson has HTML escaping
 * disabled, so characters such as < or = pass through unescaped.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.lottery.EncryptBean;
import com.quavafen.web.handle.lottery.LotteryCallbackBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public final class LotteryEncryptResponse implements IResponse {

    public final LotteryCallbackBean callbackBean;
    public final EncryptBean encryptBean;

    public LotteryEncryptResponse(LotteryCallbackBean callbackBean, EncryptBean encryptBean) {
        this.callbackBean = callbackBean;
        this.encryptBean = encryptBean;
    }

    @Override
    public void onFailure(String code, String message) {
        callbackBean.setCode(1);
        callbackBean.setError_message(StringDecoder.decode(""));
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
    }

    @Override
    public void onSuccess(Object o) {
        // The success payload must be a Long. The cast sits outside the try, so any other type
        // throws before anything is posted.
        Long time = (Long) o;
        try {
            encryptBean.setTimestamp(time);
            String appId = ServiceRouter.getInstance().getEcpmService().getAppId();
            String appSecret = ServiceRouter.getInstance().getEcpmService().getAppSecret();
            // Without both credentials nothing is posted, because the method returns before
            // postEvent.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            callbackBean.setSignE(ApiService.getInstance()
                    .encrypt(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean),
                    StringDecoder.decode(""), appId, appSecret));
            callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after an exception inside the try, in which case the bean is posted with
        // whatever code it already had.
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
    }
}
