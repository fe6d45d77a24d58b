/*
 * Wraps a Char constant: its type is the built-in char primitive, and toString prints the code
 * point as four hex digits plus a readable form.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class CharConstantValue(value: Char) : ConstantValue<Char>(value) {
    override fun getType(module: ModuleDescriptor): RenderableKotlinType =
        module.builtIns.getPrimitiveType(PrimitiveType.CHAR)

    /**
     * Five common control characters get backslash escapes; surrogates, private-use, unassigned,
     * separator, control and format characters become "?"; anything else is printed as itself.
     */
    private fun Char.escape(): String = when (this) {
        '\b' -> "\\b"
        '\n' -> "\\n"
        '\r' -> "\\r"
        '\u000c' -> "\\f"
        '\t' -> "\\t"
        else -> when (Character.getType(this)) {
            // Character.getType returns an Int but these constants are Bytes, so toInt() is needed
            // for the branches to match.
            Character.SURROGATE.toInt(), Character.PRIVATE_USE.toInt(), Character.UNASSIGNED.toInt(),
            Character.LINE_SEPARATOR.toInt(), Character.PARAGRAPH_SEPARATOR.toInt(), Character.CONTROL.toInt(),
            Character.FORMAT.toInt() -> "?"
            else -> toString()
        }
    }

    override fun toString(): String {
        return String.format("\\u%04X ('%s')", value.code, value.escape())
    }
}
