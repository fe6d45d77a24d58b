/*
 * Holds one shared sentinel token, exposed as a static field for Java callers.
 */
package unnamed

import kotlin.jvm.JvmField

object ResumeTokens {
    @JvmField
    val RESUME_TOKEN = SentinelToken("RESUME_TOKEN")
}
