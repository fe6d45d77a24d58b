package unnamed;

/**
 * Runs the wrapped task at most once and swallows any throwable it raises;
 * everything except {@link NoClassDefFoundError} is printed.
 */

public class SafeRunnable implements Runnable {

    /**
     * runnable对象
     */
    public Runnable task;

    public long timestamp;

    public SafeRunnable(Runnable runnable, long timestamp) {
        this.task = runnable;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
