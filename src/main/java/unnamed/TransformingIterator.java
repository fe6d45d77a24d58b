/*
 * Adapts TransformingIterator2 to a ConvertFunction, passing each element from the backing
 * iterator through that function in transform.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator<F, T> extends TransformingIterator2<F, T> {
    public final ConvertFunction<? super F, ? extends T> function;

    public TransformingIterator(Iterator<? extends F> backingIterator, ConvertFunction<? super F, ? extends T> function) {
        super(backingIterator);
        this.function = function;
    }

    @Override
    public T transform(F from) {
        return this.function.apply(from);
    }
}
