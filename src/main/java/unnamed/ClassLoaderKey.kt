/*
 * Keys by class loader identity while holding the loader only weakly.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    @JvmField
    val loaderRef = WeakReference(classLoader)
    @JvmField
    val identityHash = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        // Referents are compared by identity, so two keys whose loaders were both collected
        // compare equal.
        return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    /**
     * The hash is fixed at construction, so it stays stable after collection.
     */
    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        val text = loaderRef.get()?.toString() ?: "<null>"
        return text
    }
}
