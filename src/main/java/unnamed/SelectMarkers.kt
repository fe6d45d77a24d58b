/*
 * Holds two named sentinel tokens exposed as static fields.
 */
package unnamed

import kotlin.jvm.JvmField

object SelectMarkers {
    @JvmField
    val NO_DECISION: Any = SentinelToken("NO_DECISION")

    @JvmField
    val RETRY_ATOMIC: Any = SentinelToken("RETRY_ATOMIC")
}
