/*
 * Callback interface with three no-argument hooks for when data is loaded, when loading fails and
 * for refresh.
 */
package unnamed;

public interface ActionCallback {
    void onDataLoaded();

    void onDataFailed();

    void onRefresh();
}
