/*
 * Base for substitutions that map a type to a replacement projection through get. The other hooks
 * default to false or return their input unchanged, and subclasses may override them.
 * toSubstitutor wraps the instance with TypeSubstitutor.create. EMPTY is a shared instance that
 * reports itself empty and maps every key to null.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance

abstract class TypeSubstitution {
    open fun isEmpty(): Boolean = false

    open fun isTrivialVariance(): Boolean = false

    abstract fun get(key: AbstractType): TypeProjection?

    open fun prepareTopLevelType(topLevelType: AbstractType, position: Variance): AbstractType = topLevelType

    open fun filterAnnotations(annotations: Annotations): Annotations = annotations

    open fun isAdjustable(): Boolean = false

    fun toSubstitutor(): TypeSubstitutor = TypeSubstitutor.create(this)

    companion object {
        @JvmField
        val EMPTY: TypeSubstitution

        init {
            EMPTY = object : TypeSubstitution() {
                override fun isEmpty(): Boolean = true

                override fun get(key: AbstractType): TypeProjection? = null

                override fun toString(): String = "Empty TypeSubstitution"
            }
        }
    }
}
