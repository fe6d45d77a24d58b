/*
 * Holds a RemovedItem; toString returns "Removed[", then the entry, then a closing bracket.
 */
package unnamed

import kotlin.jvm.JvmField

public class RemovedHolder(@JvmField public val entry: RemovedItem) {
    public override fun toString(): String {
        return AdLogFormatter.newBuilder("Removed[").append(entry).append(']').toString()
    }

}
