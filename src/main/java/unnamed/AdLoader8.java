/*
 * Subclass that adds nothing to GdtLoader7. The constructor forwards every argument unchanged, so
 * loading and showing behave exactly as in the parent and only the type differs.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.gdtcore.adloaders.GdtLoader7;

/**
 * 广点通广告类型 8：自渲染信息流，加载和展示同 {@link GdtLoader7}
 */
public class AdLoader8 extends GdtLoader7 {

    public AdLoader8(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
