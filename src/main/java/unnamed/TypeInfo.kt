/*
 * Holds a named type code with a mutable selection flag. It has a custom string form.
 */
package unnamed

data class TypeInfo(val name: String, val type: Int, var selected: Boolean = false) {
    /**
     * The string form is a decoded prefix followed by the name, type and selected values, then a
     * closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(name).append("")
        builder.append(type).append("")
        builder.append(selected).append(')')
        return builder.toString()
    }
}
