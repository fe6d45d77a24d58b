/*
 * Gives access to a scope's member descriptors as lists and a set.
 */
package unnamed

import kotlin.collections.Set

public interface MemberScope2 {

    val properties: List<MemberDescriptor>

    val functions:List<MemberDescriptor>

    val names: Set<MemberDescriptor>
}
