/*
 * Forwards each logged action string as a custom event, reported under the code of the dispatcher
 * given at construction.
 */
package unnamed;

public class LogForwarder implements AdDispatcher.LogCallback {
    public final AdDispatcher host;

    public LogForwarder(InterceptorChain interceptorChain, AdDispatcher host) {
        this.host = host;
    }

    @Override
    public void onLog(String action) {
        AppConfigManager.getInstance().reportCustomEvent(host.getCode(), action);
    }
}
