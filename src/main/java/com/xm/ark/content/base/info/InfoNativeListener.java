/*
 * Callback for native news loads: the item list for an info id on success, or an error message on
 * failure.
 */
package com.xm.ark.content.base.info;

import java.util.List;

/**
 * 原生资讯加载回调
 */
public interface InfoNativeListener {

    void onLoadedContent(String infoId, List<InfoData> list);

    void onLoadedContentError(String message);
}
