package unnamed

abstract class JobNode<out J : Job>(
  @JvmField val job: J
) : HandlerBase(), Disposable2, CompletionState {
    override val list: ActiveEmptyJob? get() = null
    override val isActive: Boolean = true
    override fun dispose() {
        val baseCoroutine = job as BaseCoroutine
        var state: Any?
        do {
            state = baseCoroutine.state
            if (state !is JobNode<*>) {
                // the job keeps its handlers in a list: unlink this node from it
                if (state is CompletionState && state.list != null) {
                    remove()
                }
                return
            }
            // this node is the job's only handler: reset the state to empty while it still is
        } while (state === this && !BaseCoroutine.STATE_UPDATER.compareAndSet(baseCoroutine, state, JobStates.EMPTY_ACTIVE))
    }
}
