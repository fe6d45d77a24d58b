/*
 * Lists the direct sub-packages of one package as descriptors, filtered by descriptor kind and by
 * name. The scope reports no classifier names.
 */
package unnamed

import java.util.ArrayList

open class PackageMemberScope(
    val moduleDescriptor: ModuleDescriptor,
    val fqName: FqName
) : AbstractMemberScope() {

    override val classifierNames: Set<JvmName>
        get() = emptySet()

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (JvmName) -> Boolean
    ): Collection<DeclarationDescriptor3> {
        // When the filter does not accept package kinds, the result is empty without asking the
        // module.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES_MASK)) {
            return emptyList()
        }

        // At the root, an explicit exclusion of packages also gives an empty result.
        if (fqName.isRoot() && kindFilter.excludes.contains(DescriptorKindMask.PACKAGES)) {
            return emptyList()
        }

        val subPackageNames = moduleDescriptor.getSubPackagesOf(fqName, nameFilter)
        val result = ArrayList<DeclarationDescriptor3>(subPackageNames.size)
        
        for (packageFqName in subPackageNames) {
            val jvmName = packageFqName.shortName()
            // The name filter is checked again here, and special names are always skipped, even
            // when the filter accepts them.
            if (nameFilter(jvmName) && !jvmName.special) {
                // Packages the module reports as empty become null, and addIfNotNull then leaves
                // them out of the result.
                val view = moduleDescriptor.getPackage(fqName.child(jvmName)).let { 
                    if (it.isEmpty()) null else it 
                }
                DelayKt.addIfNotNull(result, view)
            }
        }

        return result
    }
}
