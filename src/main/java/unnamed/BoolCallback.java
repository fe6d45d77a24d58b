/*
 * Callback interface that hands a single boolean result to its implementer.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean z);
}
