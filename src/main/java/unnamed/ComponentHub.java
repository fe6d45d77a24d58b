/*
 * Builds the hub's parts in the constructor: a bridge handler that also becomes the inherited
 * delegate, a WrappedRequest bound to this hub, the shared ServiceLocator and the player.
 */
package unnamed;

import java.util.Objects;

public class ComponentHub extends ProxyBase {

    public PlayerWrapper player;
    public WrappedRequest commandRouter;
    public BridgeHandler jsBridge;

    public ComponentHub() {
        initComponents();
    }

    private void initComponents() {
        jsBridge = new BridgeHandler(this);
        commandRouter = new WrappedRequest(this);
        delegate = jsBridge;
        if (ServiceLocator.instance == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ServiceLocator.class) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
            }
        }
        Objects.requireNonNull(ServiceLocator.instance);
        player = new com.baidu.tts.b.b.b.b();
    }

}
