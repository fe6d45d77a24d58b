/*
 * Pairs a nullability qualifier with the annotation applicability types it covers, plus a flag.
 * Equality, hashing and toString are all based on these three properties.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

/**
 * affectsTypeParameterBasedTypes defaults to true only when the qualifier's o0O0o0oO is
 * identically NullabilityQualifier.NOT_NULL, and callers may pass it explicitly.
 */
class JavaDefaultQualifiers(
    val nullabilityQualifier: ho1,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val affectsTypeParameterBasedTypes: Boolean = nullabilityQualifier.o0O0o0oO === NullabilityQualifier.NOT_NULL
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JavaDefaultQualifiers) return false

        if (nullabilityQualifier != other.nullabilityQualifier) return false
        if (qualifierApplicabilityTypes != other.qualifierApplicabilityTypes) return false
        if (affectsTypeParameterBasedTypes != other.affectsTypeParameterBasedTypes) return false

        return true
    }

    override fun hashCode(): Int{
        var result = nullabilityQualifier.hashCode()
        result = 31 * result + qualifierApplicabilityTypes.hashCode()
        // The flag adds 1 or 0 after two rounds of multiplying by 31, using the same three fields
        // equals compares, so equal objects hash alike.
        result = 31 * result + if (affectsTypeParameterBasedTypes) 1 else 0
        return result
    }

    override fun toString() =
            "JavaDefaultQualifiers(nullabilityQualifier=$nullabilityQualifier, " +
                    "qualifierApplicabilityTypes=$qualifierApplicabilityTypes, " +
                    "affectsTypeParameterBasedTypes=$affectsTypeParameterBasedTypes)"
}
