/*
 * Abstract Map base, covariant in V, that only code in this module can subclass.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class BaseMap<K, out V> internal constructor() : Map<K, V>
