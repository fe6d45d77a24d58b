/*
 * Sends one POST request with an empty JSON body, to a URL chosen by whether group packages are
 * supported. The start time is first recorded in a StatisticsAdBean. Success and failure both go
 * to one ProdPosRequestListener, built from the held AdConfigManager2 and that bean and wrapped in
 * separate success and error adapters.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.DefaultRetryPolicy;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.SecurityNetRequest;

import java.util.Objects;

import org.json.JSONObject;

public final class StatisticsRequestTask implements Runnable {

    public final AdConfigManager2 context;

    @Override
    public final void run() {
        AdConfigManager2 adConfigManager = this.context;
        Objects.requireNonNull(adConfigManager);
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // uptimeMillis leaves out deep sleep, so this start time can only be compared with other
        // uptimeMillis readings.
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        AdConfigManager adConfigManager2 = AdConfigManager.getInstance(AdSdkCore.getAppContext());
        ProdPosRequestListener networkCallbackAdapter = new ProdPosRequestListener(adConfigManager, statisticsAdBean);
        NetUrlController networkRequestHelper = adConfigManager2.urlProvider;
        StatisticsSuccessCallback successCallback = new StatisticsSuccessCallback(networkCallbackAdapter);
        ErrorCallbackListener errorCallbackAdapter = new ErrorCallbackListener(networkCallbackAdapter);
        Objects.requireNonNull(networkRequestHelper);
        String url = AdSdkCore.sceneAdParams.isSupportGroupPackages() ?
                networkRequestHelper.getNewUrl(StringDecoder.decode("")) :
                networkRequestHelper.getNewUrl(StringDecoder.decode(""));

        JSONObject requestBody = new JSONObject();
        // Method(1) matches Volley's POST code. With a 30000 ms start, 3 retries and multiplier
        // 1.0, Volley doubles the timeout on each retry: 30 s, 60 s, 120 s, 240 s.
        SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext()).Url(url).Json(requestBody).Success(successCallback).Fail(errorCallbackAdapter).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build().request();
    }

    public StatisticsRequestTask(AdConfigManager2 context) {
        this.context = context;
    }
}
