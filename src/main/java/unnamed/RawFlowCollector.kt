/*
 * Declares a class with no body that implements ValueFlow for untyped values.
 */
package unnamed

class RawFlowCollector : ValueFlow<Any?>
