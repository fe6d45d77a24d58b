/*
 * Single-method callback that delivers one boolean result.
 */
package unnamed;

public interface BooleanCallback {

    void call(boolean value);
}
