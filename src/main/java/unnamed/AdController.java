/*
 * Lets callers destroy an ad controller and attach a listener to it.
 */
package unnamed;

public interface AdController {

    interface Listener2 {
    }

    void destroy();

    void setListener(Listener2 listener2);
}
