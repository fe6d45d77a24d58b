/*
 * Hook that may replace a computed type for a class id; IdentityEnhancer returns it unchanged.
 */
package unnamed

interface TypeEnhancer {
    fun enhance(classId: ClassId, computedType: RiposteType): RiposteType

    object IdentityEnhancer : TypeEnhancer {
        override fun enhance(classId: ClassId, computedType: RiposteType): RiposteType = computedType
    }
}
