/*
 * Task that converts a Volley error with CommonResp.dealByVolleyError and passes the result to an
 * error listener. When the listener is null, the task does nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * 在主线程把请求失败交给错误回调
 */
public final class DeliverErrorTask implements Runnable {
    public final CallBackErrorListener errorListener;
    public final VolleyError error;

    public DeliverErrorTask(CallBackErrorListener errorListener, VolleyError error) {
        this.errorListener = errorListener;
        this.error = error;
    }

    @Override
    public final void run() {
        if (errorListener != null) {
            // The conversion happens only when a listener exists.
            errorListener.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
