/*
 * Hook the host app implements to receive the attribution result together with a callback object,
 * whose interface declares no methods.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 接入方自定义的归因处理：SDK 拿到归因结果后交给它处理
 */
public interface AttributionController {

    void onAttributionResult(PrejudgeNatureBean bean, ClientCallback callback);

    /**
     * SDK 交给自定义归因的回调
     */
    interface ClientCallback {
    }
}
