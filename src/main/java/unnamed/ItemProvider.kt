/*
 * Named class descriptor that also exposes a list of provider items.
 */
package unnamed

interface ItemProvider : Named, GenericClassDescriptor {
    val items: List<ProviderItem>
}
