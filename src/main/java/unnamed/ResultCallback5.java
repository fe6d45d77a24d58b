/*
 * Single-method callback that receives an AppInfoProvider.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(AppInfoProvider info);
}
