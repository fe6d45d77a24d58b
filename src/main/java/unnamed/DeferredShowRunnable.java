/*
 * Singleton task that runs the pending guide check stored in WidgetApi.deferredShow and then
 * clears it.
 */
package unnamed;

import com.xm.ark.support.functions.widget.WidgetApi;

/**
 * 小部件配置就绪后，执行等待中的引导弹窗检查
 */
public final class DeferredShowRunnable implements Runnable {
    public static final DeferredShowRunnable INSTANCE = new DeferredShowRunnable();

    private DeferredShowRunnable() {
    }

    @Override
    public final void run() {
        Runnable show = WidgetApi.deferredShow;
        // The field is cleared before running, so a stored check runs at most once even if this
        // task is posted again.
        WidgetApi.deferredShow = null;
        if (show != null) {
            show.run();
        }
    }
}
