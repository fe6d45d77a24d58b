package unnamed;

public class WrappedResultListener implements AdDispatcher.LogCallback {
    @Override
    public void onMessage(String msg) {
        AppConfigManager.getInstance().reportCustomEvent(owner.getName(), msg);
    }

    public final AdDispatcher owner;

    public WrappedResultListener(InterceptorChain listener, AdDispatcher owner) {
        this.owner = owner;
    }
}
