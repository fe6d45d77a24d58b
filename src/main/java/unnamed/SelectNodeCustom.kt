/*
 * Declares a bodyless class whose only supertype is ValueCollector.
 */
package unnamed

class SelectNodeCustom : ValueCollector
