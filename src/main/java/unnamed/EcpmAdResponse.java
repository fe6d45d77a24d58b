/*
 * Handles the boolean result of a request for EcpmAdActivity by setting that class's static flags:
 * a response was received, and the fallback page may show only when the result is false.
 */
package unnamed;

import com.quavafen.web.handle.ecpm.EcpmAdActivity;
import com.obraren.tool.network.response.IResponse;

public class EcpmAdResponse implements IResponse {

    public final EcpmAdActivity activity;

    public EcpmAdResponse(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean isReturn = (Boolean) obj;
        // 是否已返回了结果
        EcpmAdActivity.responseReceived = true;
        // true 返回不允许兜底页面
        EcpmAdActivity.showFallback = !isReturn;
        // For example, false sets showFallback to true and shows the fallback ad, while true shows
        // nothing. A null result throws on unboxing, and onFailure changes no flag.
        if (!isReturn) {
            activity.showFallbackAd();
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
