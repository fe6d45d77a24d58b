/*
 * Pairs a descriptor resolver and class finder with a concurrent ClassId-to-MemberScope map, so
 * member scopes can be cached per class.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class DeserializedScopeCache(
    val deserializedResolver: DeserializedDescriptorResolver,
    val kotlinClassFinder: KotlinClassFinder
) {
    val scopeCache = ConcurrentHashMap<ClassId, MemberScope>()
}
