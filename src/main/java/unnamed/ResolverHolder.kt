/*
 * Picks the primary resolver once, on first access, based on FeatureFlags.useDefault.
 */
package unnamed

object ResolverHolder {

    //或者使用后备的实现
    val RESOLVER: Resolver = if (FeatureFlags.useDefault) DefaultResolvers.FIRST else FallbackResolvers.DEFAULT

    val SECONDARY_RESOLVER: Resolver = DefaultResolvers.SECONDARY
}
