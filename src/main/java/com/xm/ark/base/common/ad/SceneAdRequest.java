/*
 * Adds a fixed ad slot ID to the entrance and source pair inherited from SceneAdPath, forming the
 * parameters of one ad request. The ID is set once in a constructor and cannot change afterwards.
 * Path values, when given, are copied through the inherited setters, so empty ones become
 * DEFAULT_VALUE.
 */
package com.xm.ark.base.common.ad;

import androidx.annotation.NonNull;

import unnamed.StringDecoder;

/**
 * 广告请求参数
 */
public class SceneAdRequest extends SceneAdPath {
    /**
     * 广告位ID
     */
    private final String adProductId;

    /**
     * 请求广告
     *
     * @param adProductId 广告位ID
     */
    public SceneAdRequest(String adProductId) {
        // The superclass no-argument constructor runs implicitly, so the path fields keep their
        // decoded initial values without normalisation.
        this.adProductId = adProductId;
    }

    /**
     * 请求广告
     *
     * @param adProductId 广告位ID
     * @param adPath      场景路径打点参数
     */
    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        setAdPath(adPath);
    }

    /**
     * 请求广告
     *
     * @param adProductId 广告位ID
     * @param adPath      场景路径打点参数
     */
    public SceneAdRequest(String adProductId, SceneAdRequest adPath) {
        // Copies the values through the setters rather than keeping the argument, so later changes
        // to adPath do not affect this request.
        this(adProductId);
        setActivityEntrance(adPath.getActivityEntrance());
        setActivitySource(adPath.getActivitySource());
    }

    /**
     * 广告位ID
     */
    public String getAdProductId() {
        return adProductId;
    }

    /**
     * 广告ID
     */
    public String getSceneAdIdInt() {
        // Returns the same string as getAdProductId.
        return adProductId;
    }

    public void setAdPath(SceneAdPath sceneAdPath) {
        // A null path is ignored, leaving the fields as the superclass constructor set them.
        if (sceneAdPath != null) {
            setActivityEntrance(sceneAdPath.getActivityEntrance());
            setActivitySource(sceneAdPath.getActivitySource());
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The output is a decoded label, the ID, a second decoded label, and then the inherited
        // path text.
        String path = super.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(adProductId);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(path);

        return stringBuilder.toString();
    }
}
