/*
 * On success, reads a product type from the JSON response and uses it, together with the product
 * code and the prdId and channel code from the tool config service, to set up three function
 * services from ServiceRouter, logging before and after the analytics setup. A failure or a null
 * response only logs, along with ConfigCache's flag state. The BaseAppInitializer constructor
 * argument is not kept.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

public class ProductInitResponse implements IResponse {
    public final Application application;
    public final String productCode;


    public ProductInitResponse(BaseAppInitializer baseAppInitializer, Application application, String productCode) {
        this.application = application;
        this.productCode = productCode;
    }

    @Override
    public void onFailure(String code, String message) {
        AnalyticsTracker.log(StringDecoder.decode(""), StringDecoder.decode("") + ConfigCache.isFlagEnabled());
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject productJsonObject = (JSONObject) object;
        if (productJsonObject != null) {
            String productType = productJsonObject.getString(StringDecoder.decode(""));
            AnalyticsTracker.log(StringDecoder.decode(""), StringDecoder.decode("") + productType);
            String prdId = ServiceRouter.getInstance().getToolConfigService().getPrdId();
            // The last numeric argument is inverted from StatsTracker: enabled passes 0, disabled
            // passes 1, and the same mapping is used for the LA service below.
            ServiceRouter.getInstance().getOSFunctionService().initAnalytics(application, productCode, prdId,
                    null, NetworkGate.enabled, StatsTracker.isEnabled() ? 0 : 1, productType);
            AnalyticsTracker.log(StringDecoder.decode(""), StringDecoder.decode("") + productType);
            String channelCode = ServiceRouter.getInstance().getToolConfigService().getChannelCode();
            // A null or empty channel code becomes an empty string, so the init call below never
            // gets null.
            if (TextUtils.isEmpty(channelCode)) {
                channelCode = "";
            }
            ServiceRouter.getInstance().getLAFunctionService().init(application, productType, prdId, channelCode, NetworkGate.enabled, StatsTracker.isEnabled() ? 0 : 1);
            // The LA service is enabled right after its init, with the same product type and prdId
            // as the analytics setup.
            ServiceRouter.getInstance().getLAFunctionService().setEnabled(true);
            ServiceRouter.getInstance().getLiteOSFunctionService().initWithAppKey(application, productType);
        } else {
            AnalyticsTracker.log(StringDecoder.decode(""), StringDecoder.decode("") + ConfigCache.isFlagEnabled());
        }
    }
}
