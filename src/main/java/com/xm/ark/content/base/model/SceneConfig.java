/*
 * Serializable backend config for one scene, made of plain public string fields with matching
 * getters, so it can travel in a Bundle or Intent; nothing here sets the fields, so any of them
 * may be null.
 */
package com.xm.ark.content.base.model;

import java.io.Serializable;

/**
 * 场景的后台配置
 */
public class SceneConfig implements Serializable {
    public String id;
    public String sceneId;
    public String placeId;
    public String adId;
    public String adInsertId;
    public String platformName;

    public String getId() {
        return id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }

    public String getPlatformName() {
        return platformName;
    }
}
