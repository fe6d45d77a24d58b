/*
 * Base for simple types whose nullability and annotation changes return this same base type, with
 * withNullability forwarding to changeNullability. toString writes each annotation as a bracketed
 * prefix, then the classifier, then any type arguments in angle brackets separated by commas, and
 * a trailing "?" when the type is marked nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

abstract class RenderableKotlinType : SimpleType(), TypeSubstitutionBase, RenderableType {

    override fun withNullability(nullable: Boolean): SimpleType {
        return changeNullability(nullable)
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        for (annotation in annotations) {
            val strings = arrayOf<String?>(
                "[",
                DescriptorRenderer.oO0OooOO(DescriptorRenderer.o0O0Oo0_3, annotation, null, 2, null),
                "] "
            )
            for (string in strings) {
                buffer.append(string)
            }
        }
        buffer.append(this.classifier)
        if (!this.arguments.isEmpty()) {
            arguments.joinTo(buffer, ", ", "<", ">")
        }
        if (this.isMarkedNullable) {
            buffer.append("?")
        }
        return buffer.toString()
    }

    abstract fun changeNullability(nullable: Boolean): RenderableKotlinType

    abstract fun replaceAnnotations(newAnnotations: Annotations): RenderableKotlinType
}
