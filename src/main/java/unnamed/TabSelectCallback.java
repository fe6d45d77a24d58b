/*
 * Tells a page, with its ad scene path, whether its tab is selected.
 */
package unnamed;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 页面所在的 tab 被选中或离开
 */
public interface TabSelectCallback {

    void onTabSelect(SceneAdPath adPath, boolean select);
}
