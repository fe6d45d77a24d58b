/*
 * Named key with a type parameter; toString gives only the name.
 */
package unnamed

class TypedKey2<T>(@JvmField val name: String) {
    override fun toString(): String {
        return name
    }
}
