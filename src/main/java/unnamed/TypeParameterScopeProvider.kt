/*
 * Builds the member scope for a lazy type parameter from its upper bounds. It gathers the member
 * scope of each bound, combines them, and chains them under a debug name. The chain is wrapped in
 * an intersection scope when more than one scope remains.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope

open class TypeParameterScopeProvider(@JvmField val owner: LazyTypeParameter.ScopeHolder)
    : Callback2<MemberScope> {
    override fun invoke(): MemberScope {
        val debugName = StringBuilder().append("Scope for type parameter ").append(owner.typeParameter.name).toString()
        val upperBounds = owner.outer.upperBounds
        // The list is created with this size as its initial capacity before the bounds are added.
        val collectionSizeOrDefault = StatsTracker.collectionSizeOrDefault(upperBounds, 10)
        val arrayList = ArrayList<MemberScope>(collectionSizeOrDefault)
        for (i in upperBounds) {
            arrayList.add(i.memberScope)
        }
        val scopes = DelayKt.combine(arrayList)
        val iMaybeScopeForKotlinType = ChainedScopes.create(debugName, scopes)
        // The test uses the combined scope count, not the number of bounds. Two remaining scopes
        // give 2 > 1, so the chain is wrapped in TypeIntersectionScope. One remaining scope
        // returns the chain as is.
        return if (scopes.size.compareTo(1) > 0)
            TypeIntersectionScope(debugName, iMaybeScopeForKotlinType, null)
        else
            iMaybeScopeForKotlinType
    }
}
