/*
 * Wraps a reflected Class as a typed Java element. Its type is chosen by the kind of class:
 * primitive, array or ordinary class.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.WildcardType

class ReflectJavaClassElement(
    name: JvmName?,
    val klass: Class<*>
) : ReflectJavaElement(name), JavaTypedElement {

    // Picks the Java type model matching the kind of reflected type
    override val type: JavaType
        get() {
            // The checks run in order: a primitive such as int gives a primitive type, an array
            // class such as int[] gives an array type, and anything else, such as String, gives a
            // class type.
            val reflectType: Any = klass
            return when {
                reflectType is Class<*> && klass.isPrimitive -> ReflectJavaPrimitiveType(klass)
                reflectType is GenericArrayType -> ReflectJavaArrayType(klass)
                reflectType is Class<*> && klass.isArray -> ReflectJavaArrayType(klass)
                reflectType is WildcardType -> ReflectJavaWildcardType(reflectType)
                else -> ReflectJavaClassType(klass)
            }
        }
}
