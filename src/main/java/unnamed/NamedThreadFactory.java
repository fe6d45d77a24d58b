/*
 * Thread factory that gives every thread it creates the same fixed name and the daemon flag passed
 * to the constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

/** ThreadFactory that assigns name to threads created. */
public final class NamedThreadFactory implements ThreadFactory {
  public final String threadName;
  public final boolean daemon;

  public NamedThreadFactory(String threadName, boolean daemon) {
    this.threadName = threadName;
    this.daemon = daemon;
  }

  @Override public final Thread newThread(Runnable runnable) {
    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
    Thread result = new Thread(runnable, threadName);
    // Daemon threads do not keep the JVM alive once all non-daemon threads have ended.
    result.setDaemon(daemon);
    return result;
  }
}
