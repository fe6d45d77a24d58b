/*
 * Implements ValueFlow<Long> without adding any members or state of its own.
 */
package unnamed

internal class EmptyLongCallback : ValueFlow<Long>
