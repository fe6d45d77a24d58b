/*
 * A ValueSupplier of T that declares no members of its own.
 */
package unnamed

interface TypedMarker<T : Any?> : ValueSupplier<T>
