/*
 * Chainable wrapper around an Iterable. It either wraps a source iterable or, when none is given,
 * serves as its own source. filter wraps the current source and the predicate in a
 * TransformingIterable and rewraps that through from. toImmutableSet and toString both read
 * through asIterable.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;

@GwtCompatible(
        emulated = true
)
public abstract class FluentIterable<E> implements Iterable<E> {
    /**
     * Absent when this instance supplies its own iterator instead of wrapping another iterable.
     */
    public final Optional<Iterable<E>> iterableOptional;

    public FluentIterable() {
        this.iterableOptional = Optional.absent();
    }

    public final Iterable<E> asIterable() {
        // Falls back to this instance when no separate source was wrapped.
        return (Iterable)this.iterableOptional.or(this);
    }

    public final FluentIterable<E> filter(GwtPredicate<? super E> predicate) {
        Iterable<E> iterable = this.asIterable();
        Objects.requireNonNull(iterable);
        Objects.requireNonNull(predicate);
        return from(new TransformingIterable(iterable, predicate));
    }

    public final ImmutableSet<E> toImmutableSet() {
        return ImmutableSet.copyOf(this.asIterable());
    }

    @Override
    public String toString() {
        return Preconditions.iterableToString(this.asIterable());
    }

    public FluentIterable(Iterable<E> iterable) {
        Objects.requireNonNull(iterable);
        // Passing the instance itself is stored as absent, so asIterable returns this instead of
        // holding a reference to itself.
        iterable = this == iterable ? null : iterable;
        this.iterableOptional = Optional.fromNullable(iterable);
    }

    public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
        // An existing FluentIterable is returned unchanged. Any other iterable gets an anonymous
        // subclass whose iterator delegates to it.
        return iterable instanceof FluentIterable ? (FluentIterable)iterable : new FluentIterable<E>(iterable) {
            public Iterator<E> iterator() {
                return iterable.iterator();
            }
        };
    }

}
