/*
 * Declares a class with no body that implements ValueFlow for Int values.
 */
package unnamed

class IntegerFlowCollector : ValueFlow<Int>
