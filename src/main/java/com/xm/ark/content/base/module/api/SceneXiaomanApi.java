package com.xm.ark.content.base.module.api;

/**
 * 小满场景
 */
public interface SceneXiaomanApi {

    /**
     * 空实现
     */
    class DefaultImpl implements SceneXiaomanApi {
    }
}
