/*
 * An EmptyJob that always reports active and returns itself from asJob.
 */
package unnamed

internal class ActiveEmptyJob : EmptyJob(), CompletionState {
    override val isActive: Boolean get() = true
    override fun asJob(): ActiveEmptyJob = this
    override fun toString(): String = super.toString()
}
