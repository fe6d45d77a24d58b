/*
 * A wrapped type whose delegate comes from a lazy value that the storage manager builds from the
 * given computation. Every read of the delegate invokes that lazy value, and refining returns a
 * new lazy wrapper instead of computing anything at once.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.`LazyWrappedType$refine$1`

class LazyWrappedType(val storageManager: StorageManager, computation: Callback2<out KotlinType>) : AbstractWrappedType() {
    /**
     * Unchecked cast that drops the out-projection so the computation can be kept as a Callback2
     * of KotlinType.
     */
    val computation: Callback2<KotlinType> = computation as Callback2<KotlinType>

    val lazyValue: TypeProjectionMarker<KotlinType> = storageManager.createLazyValue(computation)

    override val delegate: KotlinType
        get() = lazyValue.invoke()

    // Computed once the lazy value holds neither of the "not computed" / "computing" markers
    override val isComputed: Boolean
        get() {
            // Throws ClassCastException if the storage manager returns a lazy value of any other
            // class.
            val lazyValue = lazyValue as LockBasedStorageManager.oO0oOOo0<*>
            return lazyValue.oO0oOOo0 != LockBasedStorageManager.NotValue.NOT_COMPUTED &&
                lazyValue.oO0oOOo0 != LockBasedStorageManager.NotValue.COMPUTING
        }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        // The new wrapper shares this storage manager; its computation is built from the refiner
        // and this type and is not run until the refined delegate is read.
        return LazyWrappedType(storageManager, `LazyWrappedType$refine$1`(kotlinTypeRefiner, this))
    }
}
