/*
 * Declaration descriptor for a type parameter that exposes its upper-bound types.
 */
package unnamed

interface TypeParameterWithBounds : DeclarationDescriptor {

    val upperBounds: Collection<KotlinType>

}
