/*
 * Wraps a response callback and re-posts each result or failure to the UI thread, so the wrapped
 * callback runs there whichever thread delivered it.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class UIThreadResponse implements IResponse {

    public final IResponse delegate;

    public UIThreadResponse(ResponseContext context, IResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String reason) {
        IResponse delegate = this.delegate;
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, reason));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast runs on the calling thread, so a non-List result throws there before anything
        // is posted.
        List list = (List) result;
        IResponse delegate = this.delegate;
        ThreadUtils.runInUIThread(() -> delegate.onSuccess(list));
    }

}
