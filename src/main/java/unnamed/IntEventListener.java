/*
 * Callbacks for a segmented tab bar, given the position of the tab selected or reselected.
 */
package unnamed;

/**
 * 分段标签栏的选中回调，参数为标签位置
 */
public interface IntEventListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
