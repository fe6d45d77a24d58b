/*
 * Constant value wrapping Unit whose compute always throws. ErrorValue uses its message as its
 * text.
 */
package unnamed

abstract class UnresolvedValue : ConstantValue(UnitValue.INSTANCE) {
    override fun compute(): Any? {
        throw UnsupportedOperationException()
    }

    class ErrorValue(
        @JvmField val message: String
    ) : UnresolvedValue() {
        override fun toString(): String {
            val message = this.message
            return message
        }

        /**
         * The module is ignored, and the error type is built from the message alone.
         */
        override fun getType(module: ModuleDescriptor): RenderableKotlinType {
            val message = this.message
            return ErrorTypeFactory.createErrorType(message)
        }
    }
}
