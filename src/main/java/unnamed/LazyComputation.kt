/*
 * Names a Callback2 of T as a lazy computation and adds no members of its own.
 */
package unnamed

interface LazyComputation<T> : Callback2<T>
