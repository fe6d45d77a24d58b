/*
 * Wraps a reflected Java annotation as a named annotation argument whose value is built anew as a
 * ReflectAnnotationValue on each read.
 */
package unnamed

import java.lang.annotation.Annotation

public class AnnotationValue(name: JvmName?, public val annotation: Annotation) : NamedArgument(name), AnnotationArgument {
    override val value: AnnotationValueBase get() = ReflectAnnotationValue(annotation)
}
