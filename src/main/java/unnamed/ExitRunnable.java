/*
 * Shared singleton Runnable that ends the JVM with status 0 when run.
 */
package unnamed;

/** Terminates the process. */
public final class ExitRunnable implements Runnable {
  public static final ExitRunnable INSTANCE = new ExitRunnable();

  @Override
  public final void run() {
    System.exit(0);
  }
}
