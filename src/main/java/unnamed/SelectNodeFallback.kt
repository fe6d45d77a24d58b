/*
 * Declares a bodyless class whose only supertype is ValueFlow.
 */
package unnamed

class SelectNodeFallback : ValueFlow
