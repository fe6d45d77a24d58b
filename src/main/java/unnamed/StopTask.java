/*
 * Runnable that fails a pending request: if a listener is still set, it reports error code 500,
 * logs the failure and clears the listener, so a later run of this task does nothing.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

public final class StopTask implements Runnable {
    public final HandlerTask handlerTask;

    public StopTask(HandlerTask handlerTask) {
        this.handlerTask = handlerTask;
    }

    @Override
    public final void run() {
        HandlerTask handlerTask = this.handlerTask;
        HandlerTask.Listener2 listener2 = handlerTask.listener;
        if (listener2 != null) {
            ((OaidListener) listener2).onError(500);
            LogUtils.loge(null, StringDecoder.decode(""));
            handlerTask.listener = null;
        }
    }
}
