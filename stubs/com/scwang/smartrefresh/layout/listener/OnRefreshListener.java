// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener of SmartRefreshLayout 1.x (not served).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import unnamed.Event;

public interface OnRefreshListener {
    void onRefresh(@NonNull Event refreshLayout);
}
