// Stand-in for com.scwang.smartrefresh.layout.api.RefreshKernel of SmartRefreshLayout 1.x (not served): the layout handle a header gets when it is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
