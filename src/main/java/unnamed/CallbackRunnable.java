/*
 * Runnable that wraps an interceptor chain in a LogForwarder bound to the dispatcher, then hands
 * that forwarder to the same dispatcher.
 */
package unnamed;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    public final InterceptorChain source;
    public final AdDispatcher executor;

    @Override
    public final void run() {
        InterceptorChain chain = this.source;
        AdDispatcher dispatcher = this.executor;
        // A missing chain fails here with NullPointerException, before anything is dispatched.
        Objects.requireNonNull(chain);
        dispatcher.dispatch(new LogForwarder(chain, dispatcher));
    }

    public CallbackRunnable(InterceptorChain source, AdDispatcher executor) {
        this.source = source;
        this.executor = executor;
    }
}
