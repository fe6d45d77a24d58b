/*
 * Wraps a type as definitely not-null and keeps that guarantee through every rebuild. Replacing
 * the delegate or the annotations returns a new wrapper. Asking for a nullable version drops the
 * wrapper entirely. prepareReplacement decides whether a substituted type is made not-nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

/**
 * 将可空类型创建为具有限制(Definitely Not Null)的类型 委托类型
 */
class NotNullDelegatingType constructor(
    override val delegate: RenderableKotlinType
) : DelegatingType(), DefinitelyNotNullType {

    /**
     * Annotations are replaced on the delegate, then the result is rewrapped.
     */
    override fun replaceDelegate(delegate: RenderableKotlinType) = NotNullDelegatingType(delegate)
    override fun replaceAnnotations(newAnnotations: Annotations) = NotNullDelegatingType(delegate.replaceAnnotations(newAnnotations))

    override val isDefinitelyNotNullType: Boolean
        get() = true

    /**
     * true returns the delegate made nullable, with no wrapper; false keeps this unchanged.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): RenderableKotlinType =
        if (newNullability) delegate.makeNullableAsSpecified(true) else this

    /**
     * Always false, whatever the delegate reports.
     */
    override val isMarkedNullable: Boolean
        get() = false

    /**
     * Strips nullability from the type. The result is wrapped in a new NotNullDelegatingType only
     * when the input reports isDefinitelyNotNull.
     */
    fun makeNotNullable(type: RenderableKotlinType): RenderableKotlinType {
        val notNullType = type.makeNullableAsSpecified(false)
        return if (!type.isDefinitelyNotNull) notNullType else NotNullDelegatingType(notNullType)
    }

    /**
     * The replacement is unwrapped first, then checked for the not-null or type-parameter case.
     */
    override fun prepareReplacement(replacement: KotlinType): KotlinType {
        val unwrapped = replacement.unwrap()
        return when {
            // A plain type goes through makeNotNullable. A flexible type has both bounds made
            // not-nullable, is rebuilt as a flexible pair, and keeps its recorded enhancement. Any
            // other kind of type throws. Everything outside this case is returned unwrapped but
            // otherwise unchanged.
            unwrapped.isDefinitelyNotNull || KotlinBuiltIns.isTypeParameter(unwrapped) -> {
                when (unwrapped) {
                    is RenderableKotlinType -> makeNotNullable(unwrapped)
                    is FlexibleType -> StatsTracker.wrapEnhancement(
                        KotlinTypeFactory.o0o0OOOo(makeNotNullable(unwrapped.lowerBound), makeNotNullable(unwrapped.upperBound)),
                        StatsTracker.getEnhancement(unwrapped)
                    )
                    else -> throw IllegalStateException("Incorrect type: $unwrapped")
                }
            }

            else -> unwrapped
        }
    }
}
