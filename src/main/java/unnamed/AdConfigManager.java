/*
 * Requests the ad-position configuration for a scene from the server and passes the result to a
 * load callback. requestPositionConfig posts a JSON body through SecurityNetRequest. It gives its
 * success and error listeners this manager plus the product ID, scene ID and the caller's
 * listener. dispatchPositionConfig turns a parsed PositionConfigBean into onConfigLoaded or
 * onConfigFailed. Before it reports success, applyBeanToItems copies position-level fields onto
 * each item of the regular and bidding lists. One process-wide instance holds the application
 * context and a NetUrlController built from it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.net.SecurityNetRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton keeps no
     * reference to a short-lived Activity context.
     */
    public Context applicationContext;
    public static volatile AdConfigManager instance;
    public NetUrlController urlController;

    static {
        StringDecoder.decode("");
    }

    public AdConfigManager(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.urlController = new NetUrlController(applicationContext);
    }

    /**
     * Double-checked locking on the volatile field means only the first call builds the instance,
     * and any context passed on later calls is ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取广告位配置文件
     */
    public void requestPositionConfig(final String sdkProductID, final String sceneAdID, AdRequestConfig2 listener) {
        ConfigResponseListener successListener = new ConfigResponseListener(AdConfigManager.this, sdkProductID, sceneAdID, listener);

        AdRequestErrorListener errorListener = new AdRequestErrorListener(AdConfigManager.this, sceneAdID, sdkProductID, listener);
        // The endpoint is chosen by whether the SDK parameters report support for group packages.
        String url;
        if (AdSdkCore.sceneAdParams.isSupportGroupPackages()) {
            url = urlController.getNewUrl(StringDecoder.decode(""));
        } else {
            url = urlController.getNewUrl(StringDecoder.decode(""));
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), sceneAdID);
            jsonObject.put(StringDecoder.decode(""), SdkEnvironment.Holder.INSTANCE.getEnvValue());
            AdVersionRegistry.LoadedAdConfig loadedAdConfig = AdVersionRegistry.loadAdConfig(StringDecoder.decode(""));
            // The extra flag goes into the body only when a loaded config exists and its code is
            // at least 220. For example, code 219 or a null config leaves it out.
            if (loadedAdConfig != null && loadedAdConfig.code >= 220) {
                jsonObject.put(StringDecoder.decode(""), true);
            }
            // POST with a 30000 ms initial timeout, up to 3 retries and a backoff multiplier of
            // 1.0. Volley grows the timeout by timeout times multiplier on each retry, so the
            // attempts run at 30, 60, 120 and 240 seconds.
            SecurityNetRequest netRequest =
                    (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext())
                            .Url(url)
                            .Json(jsonObject)
                            .Success(successListener)
                            .Fail(errorListener)
                            .Method(Request.Method.POST)
                            .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                            .build();
            netRequest.request();
        } catch (Exception e) {
            // An exception while building the body or request goes to the same error listener, so
            // the caller sees a failure callback and not a thrown exception.
            errorListener.onErrorResponse(new VolleyError(e));
        }

    }

    public final void dispatchPositionConfig(String sdkProductId, String sceneAdId, AdRequestConfig2 listenerHolder, PositionConfigBean positionConfigBean) {
        // With no listener there is nothing to notify, so the result is dropped. A non-null
        // listenerHolder must also be an AdWorker.LoadCallback, or the casts below throw
        // ClassCastException.
        if (listenerHolder == null) {
            return;
        }
        // A null bean is reported as a failure with code -1.
        if (positionConfigBean == null) {
            String errorMsg = StringDecoder.decode("");
            ((AdWorker.LoadCallback) listenerHolder).onConfigFailed(-1, errorMsg);
            return;
        }

        // An empty bean still counts as loaded when its stgId is non-empty, but its item lists are
        // then not filled in. Without a stgId it fails with -1.
        if (positionConfigBean.isEmpty()) {
            if (!TextUtils.isEmpty(positionConfigBean.getStgId())) {
                ((AdWorker.LoadCallback) listenerHolder).onConfigLoaded(positionConfigBean);
            } else {
                String errorMsg = StringDecoder.decode("");
                ((AdWorker.LoadCallback) listenerHolder).onConfigFailed(-1, errorMsg);
            }
            return;
        }

        // The regular and bidding lists both receive the same position fields before the callback
        // fires, so the loaded bean reaches the callback with filled-in items.
        ArrayList<PositionConfigBean.PositionConfigItem> positionConfigList = positionConfigBean.getAdConfig();
        applyBeanToItems(sdkProductId, sceneAdId, positionConfigBean, positionConfigList);

        ArrayList<PositionConfigBean.PositionConfigItem> biddingConfigList = positionConfigBean.getBidConfigs();
        applyBeanToItems(sdkProductId, sceneAdId, positionConfigBean, biddingConfigList);
        ((AdWorker.LoadCallback) listenerHolder).onConfigLoaded(positionConfigBean);
    }

    /**
     * Mutates each item in place, and a null list is skipped. The product and position IDs come
     * from the request arguments and the other fields from the bean, with showLimit stored as
     * maxShowCount.
     */
    public final void applyBeanToItems(final String sdkProductId,
                                  final String sceneAdId,
                                  final PositionConfigBean positionConfigBean,
                                  ArrayList<PositionConfigBean.PositionConfigItem> positionConfigList) {
        if (positionConfigList == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem itemBean : positionConfigList) {
            itemBean.setVAdPosId(positionConfigBean.getVAdPosId());
            itemBean.setVadPosName(positionConfigBean.getVadPosName());
            itemBean.setAdProductID(sdkProductId);
            itemBean.setAdPositionID(sceneAdId);
            itemBean.setStgId(positionConfigBean.getStgId());
            itemBean.setStgName(positionConfigBean.getStgName());
            itemBean.setCrowdId(positionConfigBean.getCrowdId());
            itemBean.setModuleId(positionConfigBean.getModuleId());
            itemBean.setModuleName(positionConfigBean.getModuleName());
            itemBean.setCpAdPosId(positionConfigBean.getCpAdPosId());
            itemBean.setAdPosName(positionConfigBean.getAdPosName());
            itemBean.setAdPositionType(positionConfigBean.getAdPositionType());
            itemBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            itemBean.setMaxShowCount(positionConfigBean.getShowLimit());
            itemBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
            itemBean.setMuted(positionConfigBean.getMuted());
        }
    }

}
