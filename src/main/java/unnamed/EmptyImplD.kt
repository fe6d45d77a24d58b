/*
 * Implements ValueFlow with no members of its own; it adds nothing.
 */
package unnamed

class EmptyImplD : ValueFlow {
}
