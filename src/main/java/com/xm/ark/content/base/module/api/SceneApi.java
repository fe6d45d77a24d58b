package com.xm.ark.content.base.module.api;

/**
 * 场景能力
 */
public interface SceneApi {

    /**
     * 聚享玩
     */
    SceneJuXiangWanApi launchJuXiangWan(String contentPosId);

    /**
     * 小满场景
     */
    SceneXiaomanApi launchXiaoman(String contentPosId);
}
