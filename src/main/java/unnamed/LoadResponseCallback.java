/*
 * Passes both outcomes of a reminder settings request to the delegate through
 * ThreadUtils.runInUIThread, so the delegate can update views. With a null delegate the result is
 * dropped. The owner argument is not kept.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

/**
 * 天气播报提醒设置的请求回调：结果在主线程交给 delegate
 */
public class LoadResponseCallback implements IResponse<ReminderSettings> {

    public final IResponse<ReminderSettings> delegate;

    public LoadResponseCallback(Singleton owner, IResponse<ReminderSettings> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String msg) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, msg));
        }
    }

    @Override
    public void onSuccess(ReminderSettings data) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onSuccess(data));
        }
    }
}
