/*
 * Minimal contract for a running long total: add values, then read their sum.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongAccumulator {
    void add(long x);

    long sum();
}
