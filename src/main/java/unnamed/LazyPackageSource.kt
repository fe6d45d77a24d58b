/*
 * Wraps a lazy Java package fragment as a source element with no backing file; toString appends
 * the keys of o00ooOO.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

class LazyPackageSource(@JvmField val packageFragment: LazyJavaPackageFragment) : SourceElement {
    override fun getSource(): SourceFile = SourceFile.NO_SOURCE_FILE

    override fun toString(): String = "$packageFragment: ${packageFragment.o00ooOO().keys}"
}
