/*
 * Task that passes an ad loader's show event to the dispatcher's onAdShow. The result listener is
 * a WrappedResultListener built from the same chain and dispatcher, so the outcome flows back
 * through them.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 把一次广告展示交给一个展示后处理器，处理结果以自定义事件上报
 */
public final class DispatchTask implements Runnable {
    public final InterceptorChain chain;
    public final AdDispatcher dispatcher;
    public final AdLoader loader;

    public DispatchTask(InterceptorChain chain, AdDispatcher dispatcher, AdLoader loader) {
        this.chain = chain;
        this.dispatcher = dispatcher;
        this.loader = loader;
    }

    @Override
    public final void run() {
        dispatcher.onAdShow(loader, new WrappedResultListener(chain, dispatcher));
    }
}
