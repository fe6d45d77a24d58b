/*
 * Guava future completed by hand. set and setException are made public and delegate to the
 * protected AbstractFuture versions, which return false if the future was already completed or
 * cancelled.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A future whose value or exception can be set directly.
 */
@GwtCompatible
public final class ValueFuture<V> extends AbstractFuture.TrustedFuture<V> {
  
  @CanIgnoreReturnValue
  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  
  @CanIgnoreReturnValue
  @Override
  public boolean set(V value) {
    return super.set(value);
  }
}
