/*
 * Wraps an IResponse so that results reach it on the UI thread through ThreadUtils.runInUIThread.
 * Results are dropped when there is no callback.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

public class UiThreadResponse implements IResponse {

    public final IResponse callback;

    public UiThreadResponse(Singleton api, IResponse callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String desc) {
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> {
                callback.onFailure(code, desc);
            });
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The data is cast on the calling thread, so anything other than ReminderSettings throws
        // there before anything is posted.
        ReminderSettings currentIp = (ReminderSettings) data;
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> {
                callback.onSuccess(currentIp);
            });
        }
    }
}
