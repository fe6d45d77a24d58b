package unnamed;

/** Runnable that passes calls to {@code run} through to the delegate {@code Task}. */
public final class DelegatingRunnable implements Runnable {
    public final Task target;

    public DelegatingRunnable(Task task) {
        target = task;
    }

    @Override
    public final void run() {
        target.execute();
    }
}
