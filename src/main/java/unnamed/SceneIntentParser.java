/*
 * Keeps the raw launch data and tries to parse it into a SceneConfig with fastjson. When parsing
 * throws, the exception goes to the developer log, config stays null and data still holds the
 * original text.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;

/**
 * 小满场景的启动参数：后台配置的 JSON 解析为 {@link SceneConfig}，否则按场景 id 保留原文
 */
public final class SceneIntentParser implements SceneXiaomanApi {

    public final String data;
    public SceneConfig config;

    public SceneIntentParser(String data) {
        this.data = data;
        try {
            config = JSON.parseObject(data, SceneConfig.class);
        } catch (Exception e) {
            ContentLog.developE(e);
        }
    }
}
