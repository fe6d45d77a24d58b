// Stand-in for com.baidu.mobads.sdk.api.IBasicCPUData (Baidu content SDK, not served): one news item of a feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getTitle();

    void handleClick(View view);
}
