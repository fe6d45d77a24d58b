/*
 * Reactive Streams-style consumer that receives a subscription, then values, then one terminal
 * signal.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
    void onSubscribe(final Subscription subscription);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
