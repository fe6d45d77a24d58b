/*
 * Unsigned short constant whose type is resolved through the module, falling back to an error
 * type.
 */
package unnamed

class UShortValue(value: Short) : UnsignedValueConstant<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val descriptor = RequestBuilderFactory.findClass(module, StandardNames.TypeIds.uShort)
        return descriptor?.getDefaultType() ?: ErrorTypes.createErrorType("Unsigned type UShort not found")
    }

    /**
     * Renders as source text, for example value 5 gives "5.toUShort()".
     */
    override fun toString(): String = "$value.toUShort()"
}
