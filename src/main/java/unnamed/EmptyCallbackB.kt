/*
 * Implements ValueFlow<Any?> without adding any members or state of its own.
 */
package unnamed

internal class EmptyCallbackB : ValueFlow<Any?>
