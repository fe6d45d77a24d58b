package unnamed

import kotlin.jvm.JvmField

/** An implementation of [Annotations] that wraps a list of annotations. */
public class AnnotationList(
    @JvmField public val annotations: List<Annotation2>
) : Annotations {
    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<Annotation2> = annotations.iterator()

    public override fun toString(): String = annotations.toString()

}
