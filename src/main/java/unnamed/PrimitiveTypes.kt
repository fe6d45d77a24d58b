/*
 * Holds two flag fields, each made by the flag field factory.
 */
package unnamed

object PrimitiveTypes {
    @JvmField
    val firstType: Flags.Field = Flags.FieldFactory.create()
    @JvmField
    val secondType: Flags.Field = Flags.FieldFactory.create()
}
