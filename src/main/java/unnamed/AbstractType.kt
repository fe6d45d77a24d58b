/*
 * Gives types value equality and hashing, with subclasses supplying the classifier, arguments,
 * nullability and unwrapped simple form. equals checks nullability first, then passes both
 * unwrapped forms to StrictTypeEquality. hashCode is computed once and then kept in
 * cachedHashCode.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class AbstractType : HasAnnotations, Refinable {
    abstract fun getClassifier(): TypeConstructorDescriptor

    abstract fun getArguments(): List<TypeProjection>

    abstract val isMarkedNullable: Boolean

    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbstractType

    abstract fun getUnwrapped(): SimpleType

    abstract fun getMemberScope(): MemberScope

    /**
     * Zero means not yet computed, so a real hash of zero is recomputed on every call.
     */
    @JvmField
    var cachedHashCode: Int = 0

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractType) return false
        val isMarkedNullable = this.isMarkedNullable
        if (isMarkedNullable == other.isMarkedNullable) {
            val unwrapped = this.getUnwrapped()
            val otherUnwrapped = other.getUnwrapped()
            val context = TypeComparisonContext.INSTANCE
            if (StrictTypeEquality.areEqual(context, unwrapped, otherUnwrapped)) {
                return true
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        val cachedHashCode = this.cachedHashCode
        if (cachedHashCode != 0) {
            return cachedHashCode
        }
        val hashCode: Int
        // Error types use the identity hash inherited from Any.
        if (CommonUtils.isErrorType(this)) {
            hashCode = super.hashCode()
        } else {
            // Example: classifier hash 2, arguments hash 5, nullable gives (5 + 62) * 31 + 1 =
            // 2078.
            val classifierHash = this.getClassifier().hashCode() * 31
            val argumentsHash = (this.getArguments().hashCode() + classifierHash) * 31
            hashCode = (if (this.isMarkedNullable) 1 else 0) + argumentsHash
        }
        this.cachedHashCode = hashCode
        return hashCode
    }
}
