/*
 * Pairs a value with the thread that constructed it, captured once at construction.
 */
package unnamed;

public class ThreadBoundValue<Value> {
    public final Thread thread;
    public final Value value;

    public ThreadBoundValue(Value value) {
        this.value = value;
        this.thread = Thread.currentThread();
    }
}
