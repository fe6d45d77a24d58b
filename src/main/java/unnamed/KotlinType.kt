package unnamed

/**
 * A type, consisting of a [Classifier], type arguments and nullability.
 *
 * @see Classifier
 */
public interface KotlinType : AnnotationHolder {
    /**
     * A classifier used in this type.
     * @see Classifier
     */
    public val classifier: Classifier?

    /**
     * Type arguments of this type.
     */
    public val arguments: List<TypeProjection2>

    /**
     * `true` if this type is marked with the nullable `?` operator.
     */
    public val isMarkedNullable: Boolean
}
