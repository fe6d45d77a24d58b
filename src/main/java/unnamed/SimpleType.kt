/*
 * A type that is its own unwrapped form, adding abstract operations for nullability, annotation
 * replacement and refinement.
 */
package unnamed

abstract class SimpleType : AbstractType() {
    final override fun getUnwrapped(): SimpleType {
        return this
    }

    abstract fun withNullability(newNullability: Boolean): SimpleType

    abstract fun replaceAnnotations(newAnnotations: Annotations): SimpleType

    abstract fun makeRefined(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType
}
