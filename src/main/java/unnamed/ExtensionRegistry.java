/*
 * Maps extensions by their containing type and field number, with a shared immutable EMPTY
 * registry. Keys compare the containing type by reference, so two distinct but equal type objects
 * produce separate entries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public class ExtensionRegistry {

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?,?>> extensions;

    public ExtensionRegistry() {
        this.extensions = new HashMap<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?,?>>();
    }

    /**
     * The flag is never read. This constructor always uses Collections.emptyMap, whose put throws
     * UnsupportedOperationException, so add fails on such a registry.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensions = Collections.emptyMap();
    }

    public final void add(GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        // A later extension with the same key replaces the earlier one.
        this.extensions.put(new ExtensionKey(extension.o0O0o0oO, extension.oOO000OO.O00O000O), extension);
    }

    public static final class ExtensionKey {
        public final Object containingType;
        public final int number;

        public ExtensionKey(Object containingType, int number) {
            this.containingType = containingType;
            this.number = number;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ExtensionKey)) {
                return false;
            } else {
                ExtensionRegistry.ExtensionKey key = (ExtensionRegistry.ExtensionKey) other;
                return this.containingType == key.containingType && this.number == key.number;
            }
        }

        @Override
        public int hashCode() {
            // Identity hashing matches the reference comparison in equals; an identity hash of 2
            // with number 5 gives 2 * 65535 + 5 = 131075.
            return System.identityHashCode(this.containingType) * 65535 + this.number;
        }
    }
}
