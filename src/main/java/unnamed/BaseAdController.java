/*
 * Abstract base for ad controllers: holds a listener, a tag and a loading flag that starts false,
 * and declares the callbacks subclasses must implement.
 */
package unnamed;

public abstract class BaseAdController {
    public Listener2 listener;
    public String tag;
    public boolean loading = false;

    public abstract void onLoadSuccess();
    public abstract boolean isReady();
    public abstract void onError2();
    public abstract void onClick();
    public abstract void onShow();
    public abstract void onClose();

    public interface Listener2 {
        
    }

}
