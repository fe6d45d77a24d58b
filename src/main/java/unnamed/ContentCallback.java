/*
 * Adds a single result callback, taking a ContentResult, to ContentListener.
 */
package unnamed;

public interface ContentCallback extends ContentListener {
    void onResult(ContentResult result);
}
