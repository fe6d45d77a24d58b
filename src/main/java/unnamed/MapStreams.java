/*
 * Stream helpers over a Multiset's entry set: two methods visit each entry through a consumer
 * adapter, and one builds a spliterator that maps each entry through RepeatedElementFunction.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class MapStreams {
    public static void forEachEntry(Multiset multiset, Consumer consumer) {
        // The null check comes before iteration, so a null consumer fails even on an empty
        // multiset.
        Objects.requireNonNull(consumer);
        multiset.entrySet().forEach(new EntryCountConsumer(consumer));
    }

    @Beta
    public static void forEachEntryInt(Multiset multiset, ObjIntConsumer consumer) {
        Objects.requireNonNull(consumer);
        multiset.entrySet().forEach(new EntryIntConsumer(consumer));
    }

    public static Spliterator entrySpliterator(Multiset multiset) {
        Spliterator spliterator = multiset.entrySet().spliterator();
        // The source characteristics are masked with 1296, flag 64 is added, and the size estimate
        // comes from multiset.size().
        return Preconditions.mapSpliterator(spliterator, RepeatedElementFunction.INSTANCE, spliterator.characteristics() & 1296 | 64, multiset.size());
    }
}
