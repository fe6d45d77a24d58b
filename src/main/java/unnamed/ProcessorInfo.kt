/*
 * Reads the JVM's available processor count once, at first use, and keeps it.
 */
package unnamed

internal object ProcessorInfo {
    @JvmField
    val PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors()

}
