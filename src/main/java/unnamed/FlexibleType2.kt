/*
 * A flexible type over a lower and an upper RenderableKotlinType bound that acts as its lower
 * bound. Nullability, annotation and refinement changes each apply to both bounds and build a new
 * flexible type rather than altering this one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

class FlexibleType2(lowerBound: RenderableKotlinType, upperBound: RenderableKotlinType) : FlexibleType(lowerBound, upperBound), FlexibleMarker {

    override val delegate: RenderableKotlinType
        get() = lowerBound

    /**
     * A flexible replacement is kept as is, a renderable one X becomes the range X..X?, and any
     * other type throws; the result then inherits enhancement from the unwrapped replacement.
     */
    override fun replaceWithRefined(replacement: AbstractType): AbstractType {
        val unwrappedType = replacement.getUnwrapped()
        val refinedType: SimpleType = when (unwrappedType) {
            is FlexibleType -> unwrappedType

            is RenderableKotlinType ->
                KotlinTypeFactory.flexibleType(
                        unwrappedType,
                        unwrappedType.changeNullability(true))

            else -> throw NoWhenBranchMatchedException()
        }
        return StatsTracker.inheritEnhancement(refinedType, unwrappedType)
    }

    /**
     * Debug mode prints the raw bounds as (lower..upper); otherwise the renderer combines both
     * rendered bounds with this type's annotations.
     */
    override fun renderType(renderer: DescriptorRenderer, options: DescriptorRendererOptions): String =
            if (options.debugMode)
                AdLogFormatter.start('(').append(renderer.renderType(lowerBound)).append("..").append(renderer.renderType(upperBound)).append(')').toString()
            else
                renderer.renderFlexibleType(renderer.renderType(lowerBound), renderer.renderType(upperBound), getAnnotations(this))

    override fun withNullability(nullable: Boolean): SimpleType =
            KotlinTypeFactory.flexibleType(lowerBound.changeNullability(nullable), upperBound.changeNullability(nullable))

    override fun replaceAnnotations(newAnnotations: Annotations): SimpleType =
            KotlinTypeFactory.flexibleType(lowerBound.replaceAnnotations(newAnnotations), upperBound.replaceAnnotations(newAnnotations))

    /**
     * The casts throw ClassCastException if the refiner returns a bound that is not a
     * RenderableKotlinType.
     */
    override fun makeRefined(kotlinTypeRefiner: KotlinTypeRefiner): FlexibleType {
        return FlexibleType2(
                kotlinTypeRefiner.refineType(lowerBound) as RenderableKotlinType,
                kotlinTypeRefiner.refineType(upperBound) as RenderableKotlinType
        )
    }

    /**
     * True for a range like T..T?, whose lower bound is a type parameter and whose upper bound has
     * the same constructor.
     */
    override fun hasSameTypeParameter(): Boolean {
        return lowerBound.constructor.declarationDescriptor is TypeParameterDescriptor && lowerBound.constructor == upperBound.constructor }
}
