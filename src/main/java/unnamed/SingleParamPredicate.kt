/*
 * Abstract predicate base: subclasses decide whether a single item passes.
 */
package unnamed

abstract class SingleParamPredicate<F> {
    abstract fun test(item : F) : Boolean
 }
