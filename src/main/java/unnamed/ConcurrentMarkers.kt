/*
 * Declares one shared sentinel, REMOVE_PREPARED, exposed to Java as a static field.
 */
package unnamed

@JvmField
val REMOVE_PREPARED: Any = SentinelToken("REMOVE_PREPARED")
