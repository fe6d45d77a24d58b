/*
 * Supplier that builds a new, empty list multimap on each get(). Keys go in a LinkedHashMap, so
 * they keep insertion order, and values go in ArrayLists.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Multimaps$CustomListMultimap;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * 获取自定义列表值的集合
 */
public final class CustomListMultimapSupplier implements Supplier {
    public final MultimapBuilder.o0O0o0oO builder;

    @Override
    public final Object get() {
        // The builder must be a KeyedMultimapBuilder whose keyStrategy is a SizedKeysBuilder, or
        // the casts throw ClassCastException. size and expectedValuesPerKey set the initial
        // capacities.
        KeyedMultimapBuilder keyedBuilder = (KeyedMultimapBuilder) this.builder;
        LinkedHashMap factory = MapFactory.newLinkedHashMap(((SizedKeysBuilder) keyedBuilder.keyStrategy).size);
        MultimapBuilder.ArrayListSupplier iterableSupplier = new MultimapBuilder.ArrayListSupplier(keyedBuilder.expectedValuesPerKey);
        return new Multimaps$CustomListMultimap<>(factory, iterableSupplier);
    }

    public CustomListMultimapSupplier(MultimapBuilder.o0O0o0oO builder) {
        this.builder = builder;
    }
}
