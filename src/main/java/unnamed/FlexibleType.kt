/*
 * Kotlin type bounded by a lower and an upper type. Classifier, scope, arguments, annotations and
 * nullability are all read from an abstract delegate, which subclasses choose. Subclasses also
 * supply their own rendering.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class FlexibleType(
    val lowerBound: RenderableKotlinType,
    val upperBound: RenderableKotlinType
) : UnwrappedType(), FlexibleTypeMarker {

    //委托给一个超类型，所有超级方法
    abstract val delegate: RenderableKotlinType

    override val classifier get() = delegate.classifier

    override val memberScope: MemberScope get() = delegate.memberScope

    override val arguments get() = delegate.arguments

    override val annotations: Annotations get() = delegate.annotations

    override val isMarkedNullable get() = delegate.isMarkedNullable

    /**
     * toString uses a shared renderer instance rather than the render method below.
     */
    override fun toString(): String = DescriptorRenderer.o0O0Oo0_3.oOOoOO0o(this)

    /**
     * Subclasses must render themselves with the given renderer and options.
     */
    abstract fun render(renderer: DescriptorRenderer, options: DescriptorRendererOptions): String
}
