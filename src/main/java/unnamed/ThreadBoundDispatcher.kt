/*
 * A dispatcher base whose subclasses must supply a Thread through getThread.
 */
package unnamed

abstract class ThreadBoundDispatcher : DispatcherBase() {
    abstract fun getThread(): Thread
}
