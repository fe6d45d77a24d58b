/*
 * Exposes an annotations property for elements that carry annotations.
 */
package unnamed

interface Annotated2 {
    val annotations: Annotations
}
