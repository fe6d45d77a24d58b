/*
 * Pairs an expanded type (delegate) with its abbreviation and keeps both in step. Nullability
 * changes and refinement apply to both halves, while annotation replacement and delegate swaps
 * touch only the delegate and carry the abbreviation over. Every operation returns a new instance
 * instead of mutating, and the general overrides forward to the AbbreviatedType-returning
 * versions.
 */
package unnamed

class AbbreviatedType(
    override val delegate: RenderableKotlinType,
    val abbreviation: RenderableKotlinType
) : DelegatingSimpleType() {

    override fun replaceAnnotationsAbbrev(newAnnotations: Annotations): AbbreviatedType {
        return AbbreviatedType(delegate.replaceAnnotations(newAnnotations), abbreviation)
    }

    override fun replaceDelegate(delegate: RenderableKotlinType): DelegatingSimpleType {
        return AbbreviatedType(delegate, this.abbreviation)
    }

    override fun withNullability(nullable: Boolean): AbbreviatedType {
        // Both halves get the same flag, so the abbreviation never shows different nullability
        // from its expansion.
        return AbbreviatedType(delegate.changeNullability(nullable), abbreviation.changeNullability(nullable))
    }

    override fun changeNullability(nullable: Boolean): RenderableKotlinType {
        return withNullability(nullable)
    }

    override fun replaceAnnotations(newAnnotations: Annotations): RenderableKotlinType {
        return replaceAnnotationsAbbrev(newAnnotations)
    }

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        return refine(kotlinTypeRefiner)
    }

    /**
     * The casts assume the refiner returns RenderableKotlinType for these inputs.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedType {
        return AbbreviatedType(
            kotlinTypeRefiner.refineType(delegate) as RenderableKotlinType,
            kotlinTypeRefiner.refineType(abbreviation) as RenderableKotlinType
        )
    }

    override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractType {
        return refine(kotlinTypeRefiner)
    }
}
