/*
 * Decides whether a callable member counts as a builtin override, recursing through the members it
 * overrides.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

fun isBuiltinOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    // A member whose name is not in the special short-name set is rejected at once.
    val contains: Boolean = BuiltinSpecialMappings.specialShortNames.contains(callableMemberDescriptor.name)
    if (!contains) {
        return false
    }
    // A member whose qualified name is in the special set and whose ooOo0oOO() result is empty is
    // accepted directly. Otherwise the member must itself be a builtin.
    if (!CollectionsKt.contains(BuiltinSpecialMappings.specialFqNames, DescriptorUtilsKt.o0o0OOOo(callableMemberDescriptor)) || !callableMemberDescriptor.ooOo0oOO().isEmpty()) {
        if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
            return false
        }
        val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors
        if (overriddenDescriptors.isEmpty()) {
            return false
        }
        // Accepts as soon as any overridden descriptor is itself a builtin override, so the
        // recursion walks up override chains. Returns false once the iterator runs out.
        val iterator = overriddenDescriptors.iterator()
        while (true) {
            if (iterator.hasNext()) {
                val otherDescriptor: CallableMemberDescriptor = iterator.next()
                val otherCallableMember: CallableMemberDescriptor = otherDescriptor
                val builtinOverride: Boolean = isBuiltinOverride(otherCallableMember)
                if (builtinOverride) {
                    break
                }
            } else {
                return false
            }
        }
    }
    return true
}
