/*
 * Implements TypeChecker by handing subtype and equality checks to AbstractTypeChecker, with a
 * fresh TypeCheckerState built from the injected KotlinTypeRefiner on every call. prepareType
 * normalizes a type before checking: captured types become stub types for subtyping, nullable
 * intersection types get their supertypes rebuilt through makeSimple, and flexible types have both
 * bounds prepared. The OverridingUtil is created once per checker and returned by every
 * getOverridingUtil call.
 */
package unnamed

import java.util.Objects

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus

class TypeCheckerImpl(private val kotlinTypeRefiner: KotlinTypeRefiner) : TypeChecker {
    private val overridingUtil = OverridingUtil(OverridingUtil.o0ooooo0, kotlinTypeRefiner)

    /**
     * For subtyping, error types count as matching anything; equalTypes below turns that off, so
     * an error type is equal only under the checker's normal rules.
     */
    override fun isSubtype(subtype: AbstractType, supertype: AbstractType) =
        isSubtypeOf(
            TypeCheckerState(isErrorTypeEqualsToAnything = true, kotlinTypeRefiner = kotlinTypeRefiner),
            subtype.unwrap(), supertype.unwrap()
        )

    override fun equalTypes(a: AbstractType, b: AbstractType) =
        isEqualTypes(TypeCheckerState(isErrorTypeEqualsToAnything = false, kotlinTypeRefiner = kotlinTypeRefiner), a.unwrap(), b.unwrap())

    override fun getOverridingUtil() = overridingUtil

    override fun getKotlinTypeRefiner(): KotlinTypeRefiner = kotlinTypeRefiner

    fun isSubtypeOf(state: TypeCheckerState, subType: SimpleType, superType: SimpleType) =
        AbstractTypeChecker.isSubtypeOf(state, subType, superType)

    fun isEqualTypes(state: TypeCheckerState, a: SimpleType, b: SimpleType) =
        AbstractTypeChecker.isEqualTypes(state, a, b)

    fun prepareType(type: SimpleType) =
        when (type) {
            is RenderableKotlinType -> prepareSimpleType(type)
            is FlexibleType -> {
                val newLowerBound = prepareSimpleType(type.lowerBound)
                val newUpperBound = prepareSimpleType(type.upperBound)
                // Identity comparison lets an unchanged flexible type be returned as the same
                // object; any changed bound produces a new flexible type from the prepared bounds.
                if (newLowerBound === type.lowerBound && newUpperBound === type.upperBound)
                    type
                else KotlinTypeFactory.flexibleType(newLowerBound, newUpperBound)
            }
            else -> throw NoWhenBranchMatchedException()
        }.prepareResult(type)

    fun prepareSimpleType(type: RenderableKotlinType): RenderableKotlinType {
        val constructor = type.classifier
        if (constructor is CapturedType) {
            // lowerType is the projection's unwrapped type only for an in-projection; every other
            // variance gives null.
            val lowerType = (constructor.projection.takeIf { prj -> prj.projectionKind == Variance.IN_VARIANCE }
                ?.type)?.unwrap()
            // the subtyping constructor is created once and cached on the captured type
            if (constructor.newTypeConstructor == null) {
                constructor.newTypeConstructor =
                    NewCapturedTypeConstructor(constructor.projection, constructor.supertypes.map { it.unwrap() })
            }
            // The stub is marked FOR_SUBTYPING and keeps the original annotations and nullability,
            // so only the constructor changes.
            return CapturedStubType(
                captureStatus = CaptureStatus.FOR_SUBTYPING,
                constructor = constructor.newTypeConstructor!!,
                lowerType = lowerType,
                annotations = type.annotations,
                isMarkedNullable = type.isMarkedNullable
            )
        } else if (constructor is ErrorTypeConstructor) {
            // no supertypes are available for this constructor, so preparing it fails with a NullPointerException
            Objects.requireNonNull(constructor)
            ArrayList<AbstractType>(collectionSizeOrDefault(null, 10))
            throw NullPointerException()
        } else if (constructor is IntersectionTypeConstructor && type.isMarkedNullable) {
            var updated = false
            // Every supertype is rebuilt with makeSimple, so updated is true whenever the list is
            // non-empty; an empty intersection keeps its original constructor.
            val newSupertypes = ArrayList<AbstractType>(collectionSizeOrDefault(constructor.o0O0Oo0, 10))
            for (supertype in constructor.o0O0Oo0) {
                newSupertypes.add(supertype.makeSimple())
                updated = true
            }
            val newConstructor =
                if (updated) {
                    IntersectionTypeConstructor(newSupertypes).apply {
                        // The extra property is copied to the new constructor, passed through
                        // makeSimple when it is not null.
                        o0O0o0oO_3 = constructor.o0O0o0oO_3?.makeSimple()
                    }
                } else constructor
            return newConstructor.createType()
        }

        // All other types, including non-nullable intersections, are returned unchanged.
        return type
    }
}
