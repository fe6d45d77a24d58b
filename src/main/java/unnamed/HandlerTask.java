/*
 * Holds a Handler, a Runnable and a Listener2; only the listener is set by the constructor.
 */
package unnamed;

import android.os.Handler;

public class HandlerTask {
    public Handler handler;
    public Runnable task;
    public Listener2 listener;

    public HandlerTask(HandlerTask.Listener2 listener) {
        this.listener = listener;
    }
    public interface Listener2{
    }
}
