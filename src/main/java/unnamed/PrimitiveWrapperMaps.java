/*
 * Pairs each of the nine Java primitive types, void included, with its wrapper class in two
 * read-only maps built once when the class loads, one for each direction. wrap looks a class up in
 * the primitive-to-wrapper map and returns the input unchanged when it is not a primitive.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@GwtIncompatible
public final class PrimitiveWrapperMaps {
    /**
     * Primitive class to its wrapper, for example int.class to Integer.class.
     */
    public static final Map<Class<?>, Class<?>> wrapperByPrimitive;
    /**
     * Inverse mapping from wrapper class to primitive; wrap does not read it.
     */
    public static final Map<Class<?>, Class<?>> primitiveByWrapper;

    static {
        // Insertion-ordered maps with capacity 16 hold all nine pairs without resizing and keep a
        // stable iteration order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(16);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(16);
        linkedHashMap.put(Boolean.TYPE, Boolean.class);
        linkedHashMap2.put(Boolean.class, Boolean.TYPE);
        linkedHashMap.put(Byte.TYPE, Byte.class);
        linkedHashMap2.put(Byte.class, Byte.TYPE);
        linkedHashMap.put(Character.TYPE, Character.class);
        linkedHashMap2.put(Character.class, Character.TYPE);
        linkedHashMap.put(Double.TYPE, Double.class);
        linkedHashMap2.put(Double.class, Double.TYPE);
        linkedHashMap.put(Float.TYPE, Float.class);
        linkedHashMap2.put(Float.class, Float.TYPE);
        linkedHashMap.put(Integer.TYPE, Integer.class);
        linkedHashMap2.put(Integer.class, Integer.TYPE);
        linkedHashMap.put(Long.TYPE, Long.class);
        linkedHashMap2.put(Long.class, Long.TYPE);
        linkedHashMap.put(Short.TYPE, Short.class);
        linkedHashMap2.put(Short.class, Short.TYPE);
        linkedHashMap.put(Void.TYPE, Void.class);
        linkedHashMap2.put(Void.class, Void.TYPE);
        // Only unmodifiable views are published, and the backing maps are not referenced again, so
        // the contents cannot change after this block.
        wrapperByPrimitive = Collections.unmodifiableMap(linkedHashMap);
        primitiveByWrapper = Collections.unmodifiableMap(linkedHashMap2);
    }

    public static <T> Class<T> wrap(Class<T> cls) {
        Objects.requireNonNull(cls);
        Class<T> cls2 = (Class<T>) wrapperByPrimitive.get(cls);
        // Example: wrap(int.class) gives Integer.class, while wrap(String.class) or
        // wrap(Integer.class) returns the argument itself.
        return cls2 != null ? cls2 : cls;
    }
}
