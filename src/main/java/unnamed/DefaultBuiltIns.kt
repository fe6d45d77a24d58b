/*
 * Shared KotlinBuiltIns backed by a lock-based storage manager; INSTANCE initializes itself on
 * construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

internal class DefaultBuiltIns(init: Boolean = true) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {
    companion object {
        @JvmField
        val INSTANCE = DefaultBuiltIns()
    }

    init {
        if (init) initialize(false)
    }
}
