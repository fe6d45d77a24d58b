/*
 * Callback reporting whether an operation succeeded, along with a message.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(boolean isSuccess, String message);
}
