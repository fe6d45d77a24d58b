/*
 * Something annotated that may also expose a Java reflection element, or null.
 */
package unnamed

import java.lang.reflect.AnnotatedElement

interface AnnotatedElementHolder : Annotated {
    val element: AnnotatedElement?
}
