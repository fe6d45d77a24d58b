/*
 * Abstract base for dispatched tasks that adds nothing to SchedulerTask.
 */
package unnamed

abstract class AbstractDispatchedTask : SchedulerTask()
