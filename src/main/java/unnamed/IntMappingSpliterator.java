/*
 * Presents a Spliterator.OfInt as an object spliterator. Size, traversal and splitting all go to
 * the wrapped int spliterator. Each int reaches the caller's consumer through an adapter built
 * from that consumer and the mapper.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** Spliterator that maps the values of an int spliterator through a function. */
public class IntMappingSpliterator implements Spliterator {
    public final IntFunction mapper;
    public final int characteristics;
    public final Comparator comparator;
    public final Spliterator.OfInt fromSpliterator;

    public IntMappingSpliterator(Spliterator.OfInt ofInt, IntFunction intFunction, int i, Comparator comparator) {
        this.mapper = intFunction;
        this.characteristics = i;
        this.comparator = comparator;
        this.fromSpliterator = ofInt;
    }

    @Override // java.util.Spliterator
    public int characteristics() {
        // 0x4050 is ORDERED, SIZED and SUBSIZED from java.util.Spliterator, added to the flags
        // passed in, so those three are reported whatever flags the constructor received.
        return this.characteristics | 0x4050;
    }

    @Override // java.util.Spliterator
    public long estimateSize() {
        // Mapping does not change the element count, so the source's estimate is reported as is.
        return this.fromSpliterator.estimateSize();
    }

    @Override // java.util.Spliterator
    public Comparator getComparator() {
        // Flag 4 is SORTED; unless the constructor's flags include it, asking for the comparator
        // throws IllegalStateException, as the Spliterator contract specifies.
        if (!hasCharacteristics(4)) {
            throw new IllegalStateException();
        }
        return this.comparator;
    }

    @Override // java.util.Spliterator
    public void forEachRemaining(Consumer consumer) {
        Spliterator.OfInt ofInt = this.fromSpliterator;
        IntFunction intFunction = this.mapper;
        ofInt.forEachRemaining(new IntFunctionConsumer(consumer, intFunction));
    }

    @Override // java.util.Spliterator
    public boolean tryAdvance(Consumer consumer) {
        Spliterator.OfInt ofInt = this.fromSpliterator;
        IntFunction intFunction = this.mapper;
        return ofInt.tryAdvance(new ConsumerIntFunctionAdapter(consumer, intFunction));
    }

    @Override // java.util.Spliterator
    public Spliterator trySplit() {
        // The split half keeps the same mapper, flags and comparator; a null from the source means
        // it cannot split, and that null is passed on.
        Spliterator.OfInt trySplit = this.fromSpliterator.trySplit();
        if (trySplit == null) {
            return null;
        }
        return new IntMappingSpliterator(trySplit, this.mapper, this.characteristics, this.comparator);
    }
}
