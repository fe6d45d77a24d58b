/*
 * Wraps a TaskHolder as a Runnable; run first rejects a null holder through
 * Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunner implements Runnable {

    public final TaskHolder task;

    public TaskRunner(TaskHolder task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(task);
        // always throws NullPointerException
        throw null;
    }
}
