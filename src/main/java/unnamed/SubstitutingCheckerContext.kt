/*
 * Maps a type through a fixed TypeSubstitutor. It takes the type's lower bound, substitutes it
 * with invariant variance and converts the result back to a simple type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeCheckerContext
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance

class SubstitutingCheckerContext(
        val typeSystem: TypeSystemContext,
        val substitutor: TypeSubstitutor
) : AbstractTypeCheckerContext.o0O0o0oO.o0O0o0oO_2() {
    override fun o0O0o0oO(
            context: AbstractTypeCheckerContext,
            type: Refinable
    ): TypeSubstitutionBase {
        // Flexible types are reduced to their lower bound first. Other types pass through
        // unchanged.
        val lower = with(typeSystem) { lowerBoundIfFlexible(type) }
        val substitutedType = substitutor.safeSubstitute(
                lower as AbstractType,
                Variance.INVARIANT
        )
        // The !! throws NullPointerException when the substituted type cannot be viewed as a
        // simple type.
        return typeSystem.asSimpleType(substitutedType)!!
    }
}
