/*
 * Holds a type with its default qualifiers, the type parameter an argument stands for, and whether
 * it comes from a star projection; the nullable fields may be absent.
 */
package unnamed

data class TypeAndDefaultQualifiers(val type: AbstractType,
                                    val defaultQualifiers: JavaDefaultQualifiers?,
                                    val typeParameterForArgument: TypeParameterDescriptor?,
                                    val isFromStarProjection: Boolean)
