/*
 * Declares lookups for class descriptors, sub-package names and raw class content. Request pairs a
 * class id with optional previously found bytes and an optional outer class view.
 */
package unnamed

interface ClassDataFinder2 {

    data class Request(
        val classId: ClassId,
        val previouslyFoundClassFileContent: ByteArray? = null,
        val outerClass: ClassDescriptorView? = null
    )

    fun findClass(request: Request): ClassDescriptorView?

    fun getPackageNames(fqName: FqName): Set<String>?

    fun findClassContent(fqName: FqName): BinaryClassContent?
}
