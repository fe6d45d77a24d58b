/*
 * Delivers a stored failure message to an AdInteractionListener's onFail when run, so the call can
 * be posted to another thread.
 */
package unnamed;

public class FailCallbackRunnable implements Runnable {

    public final AdInteractionListener callback;

    public final String errorMessage;

    public FailCallbackRunnable(HudongAdManager adManager, AdInteractionListener callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        callback.onFail(errorMessage);
    }
}
