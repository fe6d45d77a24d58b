/*
 * Turns a Call into an Observable that emits one ApiResponse per subscriber. Each subscription
 * clones the call, runs execute() on the subscribing thread, then sends onNext and onComplete, or
 * else onError. Cancelling the clone through the disposable suppresses all later events.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * @param <T> The type of the response value.
 */
public final class CallObservable<T> extends Observable<ApiResponse<T>> {
    public final Call<T> call;

    public CallObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(Observer<? super ApiResponse<T>> observer) {
        // Clone the call so each observer runs its own copy.
        Call<T> call = this.call.clone();
        CancelDisposable disposable = new CancelDisposable(call);
        // Sent before execute() so the observer can dispose of it, and so cancel the call, while
        // the request is still running.
        observer.onSubscribe(disposable);

        boolean terminated = false;
        try {
            ApiResponse<T> response = call.execute();
            if (!call.isCanceled()) {
                observer.onNext(response);
            }
            if (!call.isCanceled()) {
                // Set before onComplete so that an exception thrown from onComplete goes to
                // RxJavaPlugins instead of producing a second terminal event through onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!call.isCanceled()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    /**
     * Disposal maps directly onto the call: dispose cancels it and isDisposed reports its
     * cancelled state.
     */
    public static final class CancelDisposable implements Disposable {
        public final Call<?> call;

        public CancelDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }
    }
}
