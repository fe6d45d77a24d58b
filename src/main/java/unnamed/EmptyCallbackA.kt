/*
 * Implements ValueCollector without adding any members or state of its own.
 */
package unnamed

internal class EmptyCallbackA : ValueCollector
