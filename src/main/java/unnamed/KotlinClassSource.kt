/*
 * Describes one compiled Kotlin class to code that reads it: where it came from, its ClassId and
 * header, and callbacks that write metadata and file facades. The nested visitors form a chain: an
 * annotation visitor yields a member visitor, which can yield further member or class-level
 * visitors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

interface KotlinClassSource {
    /**
     * Returns a string used to display where the source is from
     */
    val location: String

    /**
     * Returns the id of the class
     */
    val classId: ClassId

    /**
     * Returns the header of the class.
     */
    val classHeader: KotlinClassHeader

    fun writeMetadata(part: KotlinClassPart, data: ByteArray?)
    fun writeFileFacade(annotationVisitor: MemberAnnotationVisitor, data: ByteArray?)

    /**
     * Declares no members, so it serves only as a type tag for writeMetadata.
     */
    interface KotlinClassPart {}

    interface MemberAnnotationVisitor {
        /**
         * The nullable return type lets an implementation decline to visit an annotation.
         */
        fun visitAnnotation(classId: ClassId, source: SourceElement): ClassMemberVisitor?
    }

    /**
     * Adds no members; it is only a marker subtype of MemberAnnotationVisitor.
     */
    interface MemberAnnotationFilter : MemberAnnotationVisitor {}

    interface ClassMemberVisitor {
        fun visitField(name: JvmName, desc: ClassId): ClassMemberVisitor?
        fun visitMethod(name: JvmName, desc: ClassId, implName: JvmName)
        fun visitProperty(name: JvmName, data: ProtoBufData)
        fun visitSubclass(name: JvmName): ClassLevelVisitor?
        fun visitValue(name: JvmName?, value: Any?)
        fun visitEnd()
    }

    interface ClassLevelVisitor {
        fun visitConstant(value: Any?)
        fun visitAnnotationEntry(classId: ClassId): ClassMemberVisitor?
        fun visitEnumEntry(classId: ClassId, name: JvmName)
        fun visitTypeEntry(typeData: ProtoBufData)
        fun visitEnd()
    }
}
