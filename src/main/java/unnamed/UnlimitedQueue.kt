/*
 * Declares a task queue of queued tasks, passing false to its constructor.
 */
package unnamed

public class UnlimitedQueue : TaskQueue<QueuedTask>(false)
