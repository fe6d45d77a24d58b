/*
 * Declares a node container that exposes two renderable scopes and an optional owner class
 * descriptor.
 */
package unnamed

interface ScopeOwner: NodeContainer {
    fun getFirstScope(): RenderableKotlinType

    fun getSecondScope(): RenderableKotlinType

    fun getOwnerDescriptor2(): ClassDescriptor?
}
