/*
 * Class descriptor that also lists its type parameters with their bounds.
 */
package unnamed

interface GenericClassDescriptor : ClassDescriptor2 {
    val typeParameters: List<TypeParameterWithBounds>
}
