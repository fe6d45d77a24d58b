/*
 * Runnable that shows a stored exception's message as a single toast when run.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * Toast显示的Runnable实现
 */
public final class ToastRunnable2 implements Runnable {
    public final Context context;
    public final Exception exception;

    /**
     * 构造函数
     * @param context 上下文
     * @param exception 要显示的异常
     */
    public ToastRunnable2(Context context, Exception exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The message is passed as returned, even when the exception has none.
        ToastUtils.showSingleToast(context, exception.getMessage());
    }
}
