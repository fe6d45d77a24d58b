/*
 * A delegating type that is never dynamic. replaceDelegate wraps the new delegate in this same
 * class, so the type stays non-dynamic.
 */
package unnamed

class DelegatingTypeWrapper(delegate: RenderableKotlinType) : DelegatingTypeBase(delegate) {
    override val isDynamic: Boolean
        get() = false

    override fun replaceDelegate(delegate: RenderableKotlinType): TypeBase {
        return DelegatingTypeWrapper(delegate)
    }
}
