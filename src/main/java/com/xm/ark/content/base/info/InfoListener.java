package com.xm.ark.content.base.info;

import com.xm.ark.content.base.ContentListener;

import java.util.List;

/**
 * 资讯加载回调
 */
public interface InfoListener extends ContentListener {

    /**
     * @param loader   资讯加载器
     * @param channels 频道id
     */
    void onLoaded(InfoLoader loader, List<String> channels);
}
