package com.xm.ark.content.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度信息流扩展能力
 */
public interface IBaiduExpand {

    /**
     * 信息流视图
     */
    CpuAdView getContentView();

    /**
     * 重新请求数据
     */
    void requestData();
}
