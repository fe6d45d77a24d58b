/*
 * A KotlinType that forwards annotations, member scope, classifier, nullability and arguments to
 * an abstract delegate, so a subclass only has to supply that delegate.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class AbstractWrappedType : KotlinType() {
    abstract val delegate: KotlinType

    override val annotations: Annotations
        get() = delegate.annotations

    // Follows nested wrappers down to the innermost type
    final override val unwrapped: SimpleType
        get() {
            var lw: KotlinType = delegate
            while (lw is AbstractWrappedType) {
                lw = lw.delegate
            }
            // The innermost type that is not a wrapper must be a SimpleType; any other KotlinType
            // makes this cast throw ClassCastException.
            return lw as SimpleType
        }


    override val memberScope: MemberScope get() = delegate.memberScope

    override val classifier: TypeConstructorDescriptor get() = delegate.classifier

    override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable

    open val isComputed: Boolean get() = true

    /**
     * When a subclass reports its type as not computed, a placeholder is printed, so toString does
     * not read the delegate.
     */
    override fun toString() = if (isComputed) delegate.toString() else "<Not computed yet>"

    override val arguments: List<TypeProjection> get() = delegate.arguments
}
