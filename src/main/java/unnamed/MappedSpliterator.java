/*
 * A flat-map Spliterator. It drains a current inner spliterator (prefix) and then turns each
 * element of the outer spliterator (suffix) into more output through the mapper. The size and
 * flags are tracked as an estimate. Splitting hands the current prefix and half the estimate to
 * the new part.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public class MappedSpliterator<T, R> implements Spliterator<R> {
    /**
     * This is the inner spliterator being drained. It is null once drained or handed away.
     */
    public Spliterator<R> prefix;
    public final Spliterator<T> suffix;
    public final Function<T, Spliterator<R>> mapper;
    public int characteristicsFlags;
    /**
     * This is an estimate of the outputs left. Long.MAX_VALUE means the size is unknown and is
     * never decremented.
     */
    public long remainingSize;

    public MappedSpliterator(Spliterator<R> prefix, Spliterator<T> suffix,
                             int characteristicsFlags, long remainingSize, Function<T, Spliterator<R>> mapper) {
        this.mapper = mapper;
        this.prefix = prefix;
        this.suffix = suffix;
        this.characteristicsFlags = characteristicsFlags;
        this.remainingSize = remainingSize;
    }

    @Override
    public int characteristics() {
        return this.characteristicsFlags;
    }

    @Override
    public long estimateSize() {
        if (this.prefix != null) {
            // The estimate is never allowed below what the current prefix still reports, and the
            // result is clamped to zero at least.
            this.remainingSize = Math.max(this.remainingSize, this.prefix.estimateSize());
        }
        return Math.max(this.remainingSize, 0);
    }

    @Override
    public void forEachRemaining(Consumer<? super R> action) {
        if (this.prefix != null) {
            this.prefix.forEachRemaining(action);
            this.prefix = null;
        }
        // Each outer element goes to a FlatMapConsumer built with the mapper and the action. The
        // estimate is then zeroed because nothing remains.
        this.suffix.forEachRemaining(new FlatMapConsumer(this.mapper, action));
        this.remainingSize = 0;
    }

    @Override
    public boolean tryAdvance(Consumer<? super R> consumer) {
        // The prefix is tried first. When it is empty or null, one outer element is advanced
        // through a MappedConsumer given this instance, and the loop retries. The loop returns
        // false only when the outer spliterator is exhausted.
        do {
            if (this.prefix != null && this.prefix.tryAdvance(consumer)) {
                if (this.remainingSize != Long.MAX_VALUE) {
                    this.remainingSize--;
                }
                return true;
            }

            this.prefix = null;
        } while (this.suffix.tryAdvance(new MappedConsumer(this, this.mapper)));
        return false;
    }

    @Override
    public Spliterator<R> trySplit() {
        Spliterator<T> newSplit = this.suffix.trySplit();
        if (newSplit != null) {
            // Masking with -65 clears bit 64, the SIZED flag, because the sizes after a split are
            // only estimates.
            int newCharacteristics = this.characteristicsFlags & -65;
            long remainingSize = this.estimateSize();
            if (remainingSize < Long.MAX_VALUE) {
                // A known estimate is halved between the two parts. For example, 100 gives 50 to
                // the new part and leaves 50 here. An unknown size is not halved, and this part
                // keeps its old flags.
                remainingSize /= 2;
                this.remainingSize = this.remainingSize - remainingSize;
                this.characteristicsFlags = newCharacteristics;
            }

            // The new part takes over the current prefix, so this part continues with only its
            // remaining outer elements.
            MappedSpliterator<T, R> result = new MappedSpliterator<>(this.prefix, newSplit, newCharacteristics, remainingSize, this.mapper);
            this.prefix = null;
            return result;
        } else if (this.prefix != null) {
            Spliterator<R> prefix = this.prefix;
            this.prefix = null;
            return prefix;
        } else {
            return null;
        }
    }
}
