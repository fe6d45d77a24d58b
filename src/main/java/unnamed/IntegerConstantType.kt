/*
 * An Int constant whose type is always the module's built-in Int type.
 */
package unnamed

class IntegerConstantType(value: Int) : ConstantValue<Int>(value) {
    override fun getType(module: ModuleDescriptor): RenderableKotlinType {
        return module.builtIns.intType
    }
}
