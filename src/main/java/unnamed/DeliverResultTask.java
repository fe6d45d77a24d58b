/*
 * Task that hands a stored result to a success listener when run. When the listener is null
 * nothing happens, and a null result is passed on unchanged.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackListener;

/**
 * 在主线程把结果交给回调
 */
public final class DeliverResultTask implements Runnable {
    public final CallBackListener listener;
    public final Object result;

    public DeliverResultTask(CallBackListener listener, Object result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
