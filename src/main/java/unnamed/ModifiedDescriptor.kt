/*
 * Descriptor that also exposes its modifiers as an int value.
 */
package unnamed

interface ModifiedDescriptor : Descriptor {
    val modifiers: Int
}
