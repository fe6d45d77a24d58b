/*
 * Declares an Int-specialized ValueFlow class with no members of its own.
 */
package unnamed

class IntegerAdapter : ValueFlow<Int>
