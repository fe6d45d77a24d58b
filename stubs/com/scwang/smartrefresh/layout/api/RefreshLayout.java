// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.x (not served): the pull-to-refresh layout, handed to the refresh, load-more and header callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
