/*
 * Runnable that, each time it runs, starts a new thread that executes a BackgroundTask.
 */
package unnamed;

public final class ThreadStarter implements Runnable {

    @Override
    public void run() {
        new Thread(new BackgroundTask()).start();
    }
}
