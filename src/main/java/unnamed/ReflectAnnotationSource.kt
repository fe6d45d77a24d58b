/*
 * Source element for a Java annotation object, without a backing source file.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectAnnotationSource(@JvmField val annotation: Annotation) : SourceElement {

    override fun getSource(): SourceFile = SourceFile.NO_SOURCE_FILE
}
