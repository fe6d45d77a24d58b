/*
 * Overriding strategy that appends fake overrides to the shared addedMembers list and stops on the
 * first conflict.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class OverridingConflictCollector(
    @JvmField val addedMembers: ArrayList<DescriptorBase>,
    @JvmField val scope: GivenFunctionsMemberScope
) : OverridingStrategy() {

    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        // Each fake override goes through OverridingUtil.oO0OooOO with null before it is recorded.
        OverridingUtil.oO0OooOO(fakeOverride, null)
        this.addedMembers.add(fakeOverride)
    }

    override fun reportConflict(
            fromSuper: CallableMemberDescriptor,
            fromCurrent: CallableMemberDescriptor
    ) {
        // Conflicts are not collected. Any conflict throws IllegalStateException naming the scope
        // and both members.
        throw IllegalStateException(("Conflict in scope of " + this.scope.o0O0Oo0 + ": " + fromSuper + " vs " + fromCurrent).toString())
    }
}
