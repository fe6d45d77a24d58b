package unnamed;

import com.xm.ark.content.base.module.api.SceneApi;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;

public final class SceneApiImpl implements SceneApi {
    public SceneApiImpl() {
    }

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String str) {
        return new SceneJuXiangWanImpl(str);
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String str) {
        return new SceneIntentParser(str);
    }
}
