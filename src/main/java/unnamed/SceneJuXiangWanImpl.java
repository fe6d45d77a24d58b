/*
 * Implements SceneJuXiangWanApi by holding only the content position id given at construction.
 */
package unnamed;

import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;

/**
 * 聚享玩场景
 */
public final class SceneJuXiangWanImpl implements SceneJuXiangWanApi {

    public final String contentPosId;

    public SceneJuXiangWanImpl(String contentPosId) {
        this.contentPosId = contentPosId;
    }
}
