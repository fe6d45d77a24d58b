/*
 * Source element that can report the class descriptor behind it.
 */
package unnamed

interface ClassSource : SourceElement {
    fun getClassDescriptor(): ClassDescriptor2
}
