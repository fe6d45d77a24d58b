/*
 * Log callback that forwards each message to AppConfigManager as a custom event, keyed by the
 * owning AdDispatcher's code.
 */
package unnamed;

public class WrappedResultListener implements AdDispatcher.LogCallback {
    @Override
    public void onLog(String msg) {
        AppConfigManager.getInstance().reportCustomEvent(owner.getCode(), msg);
    }

    public final AdDispatcher owner;

    public WrappedResultListener(InterceptorChain listener, AdDispatcher owner) {
        this.owner = owner;
    }
}
