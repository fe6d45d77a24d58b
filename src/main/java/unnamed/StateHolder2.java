/*
 * Pairs a readiness flag with a value; both are volatile so writes are visible across threads.
 */
package unnamed;

public class StateHolder2 {
    public volatile boolean ready;
    public volatile StateValue value;
}
