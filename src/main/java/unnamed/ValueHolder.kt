/*
 * Declares a class with no body that implements ValueCollector for untyped values.
 */
package unnamed

class ValueHolder : ValueCollector<Any?>
