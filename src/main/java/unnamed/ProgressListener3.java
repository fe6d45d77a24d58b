/*
 * Callback that receives a progress count together with its total.
 */
package unnamed;

public interface ProgressListener3 {
  void onProgress(long progress, long total);
}
