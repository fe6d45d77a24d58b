package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// Lookup tables that map enum constants to branch indices for when-expressions
object MemberKindSwitchMap {
    @JvmField
    val memberKind: IntArray

    @JvmField
    val callableMemberKind: IntArray

    init {
        ProtoBuf.MemberKind.values()
        memberKind = intArrayOf(1, 2, 3, 4)
        CallableMemberDescriptor.Kind.values()
        ProtoBuf.Visibility.values()
        callableMemberKind = intArrayOf(1, 2, 4, 5, 3, 6)
    }
}
