/*
 * Receives a timestamp, signs the activity's parameters with it and posts the activity's
 * signResult as JSON through AdSdkCore.postEvent. The activity's signParams, signResult and
 * lastSignE fields are read and written directly, so they form shared state between the activity
 * and this callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public class LotteryResultCallback implements IResponse {

    public final LotteryAdActivity activity;

    public LotteryResultCallback(LotteryAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorType, String message) {
        // A failure sets code 1 and posts the result at once, without signing.
        activity.signResult.setCode(1);
        activity.signResult.setError_message(StringDecoder.decode(""));
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(activity.signResult));
    }

    @Override
    public void onSuccess(Object timestamp) {
        // The payload must be a Long. Any other type throws ClassCastException here, before the
        // try block.
        Long time = (Long) timestamp;
        try {
            activity.signParams.setTimestamp(time);
            String appId = ServiceRouter.getInstance().getEcpmService().getAppId();
            String token = ServiceRouter.getInstance().getEcpmService().getAppSecret();
            // If either credential is missing, it logs and returns without posting any event.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(token)) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            String body = new GsonBuilder().disableHtmlEscaping().create().toJson(activity.signParams);
            activity.signResult.setSignE(ApiService.getInstance().sign(body, StringDecoder.decode(""), appId, token));
            activity.signResult.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A signature equal to the previous one is marked with code 4 before posting. lastSignE is
        // updated afterwards, so the next call compares against this one.
        if (activity.signResult.getSignE() != null && activity.signResult.getSignE().equals(activity.lastSignE)) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.signResult.setCode(4);
        }
        AdSdkCore.postEvent(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(activity.signResult));
        activity.lastSignE = activity.signResult.getSignE();
    }
}
