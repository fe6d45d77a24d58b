/*
 * Declares extension queries over type, argument and parameter markers, and overrides getType from
 * TypeContextBase to return Refinable.
 */
package unnamed

interface TypeSystemContext : TypeContextBase {
    fun TypeArgumentMarker.isCapturedType(): Boolean
    override fun TypeHolderMarker.getType(): Refinable
    fun TypeParameterMarker.getTypeArgumentBound(): Refinable
    fun Refinable.getSubtypeUpperBound(): Refinable?
    fun TypeArgumentMarker.getTypeArgument(): TypeParameterMarker?
    fun Refinable.makeNullable(): Refinable
}
