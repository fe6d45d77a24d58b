/*
 * Abstract future type built on BaseFuture, with a nested DirectFuture whose get, cancel,
 * isCancelled, isDone and addListener methods each pass straight to the superclass. DirectFuture
 * also carries Guava's AbstractFuture.Trusted marker, which Guava uses to recognise futures whose
 * core methods behave as AbstractFuture's own.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@GwtCompatible(emulated = true)
public abstract class ListenableFutureBase<V> extends BaseFuture<V> {

    /**
     * Every override is final, so subclasses of DirectFuture cannot change the inherited behaviour
     * that the Trusted marker relies on.
     */
    public abstract static class DirectFuture<V> extends ListenableFutureBase<V> implements AbstractFuture.Trusted<V> {

        @Override
        @CanIgnoreReturnValue
        public final V get() throws InterruptedException, ExecutionException {
            return super.get();
        }

        @Override
        @CanIgnoreReturnValue
        public final V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
            return super.get(j, timeUnit);
        }

        @Override
        @CanIgnoreReturnValue
        public final boolean cancel(boolean z) {
            return super.cancel(z);
        }

        @Override
        public final boolean isCancelled() {
            return super.isCancelled();
        }

        @Override
        public final boolean isDone() {
            return super.isDone();
        }

        @Override
        public final void addListener(Runnable runnable, Executor executor) {
            super.addListener(runnable, executor);
        }
    }
}
