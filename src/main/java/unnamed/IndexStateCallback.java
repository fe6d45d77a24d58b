/*
 * Reports a state change for an index and whether it lies in the visible window.
 */
package unnamed;

public interface IndexStateCallback {
    void onStateChanged(int index, boolean isVisibleWindow);
}
