package com.xm.ark.content.base.module.api;

/**
 * 聚享玩场景
 */
public interface SceneJuXiangWanApi {

    /**
     * 空实现
     */
    class DefaultImpl implements SceneJuXiangWanApi {
    }
}
