/*
 * Resolves a ClassId by scanning the package fragments of its package. Only lazy fragments are
 * asked, and the first non-null result wins. If none resolves it, null is returned.
 */
package unnamed

class PackageClassFinder(val packageFragmentProvider: PackageFragmentProvider) : ResultResolver {
    override fun resolve(classId: ClassId): ResolvedClass? {
        for (fragment in StatsTracker.getPackageFragments(packageFragmentProvider, classId.packageFqName)) {
            if (fragment !is LazyPackageFragment) continue
            return fragment.container.resolve(classId) ?: continue
        }
        return null
    }
}
