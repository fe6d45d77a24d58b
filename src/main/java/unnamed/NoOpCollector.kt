/*
 * A concrete FlowSource that declares no members of its own.
 */
package unnamed

class NoOpCollector : FlowSource
