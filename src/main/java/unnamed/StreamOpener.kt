/*
 * Opens an input stream for a qualified name, or returns null.
 */
package unnamed

import java.io.InputStream

interface StreamOpener {
    fun openStream(fqName: FqName): InputStream?
}
