/*
 * Wraps an IResponse so its success and failure callbacks are posted to the UI thread through
 * ThreadUtils.runInUIThread, whatever thread the result arrives on. With a null delegate both
 * callbacks do nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

public class MainThreadResponse implements IResponse {

    public final IResponse delegate;

    /**
     * The client argument is not kept; only the delegate is stored.
     */
    public MainThreadResponse(WeatherApiClient weatherApiClient, IResponse response) {
        this.delegate = response;
    }

    @Override
    public void onFailure(String msg, String exceptionClassName) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onFailure(msg, exceptionClassName));
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast runs on the calling thread before posting, so a result that is not a JSONObject
        // fails here with ClassCastException.
        final JSONObject json = (JSONObject) o;
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onSuccess(json));
        }
    }
}
