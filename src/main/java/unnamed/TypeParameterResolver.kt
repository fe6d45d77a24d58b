/*
 * Resolves Java type parameters to descriptors. The empty resolver returns null for every
 * parameter.
 */
package unnamed

interface TypeParameterResolver {

    fun resolveTypeParameter(javaTypeParameter: TypeParameterWithBounds): TypeParameterDescriptor2?

    object EmptyTypeParameterResolver : TypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: TypeParameterWithBounds): TypeParameterDescriptor2? = null
    }
}
