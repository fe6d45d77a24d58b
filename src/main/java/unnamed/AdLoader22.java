/*
 * Subclass that adds nothing to TencentBannerWorker. The constructor forwards every argument
 * unchanged, so loading and showing behave exactly as in the parent and only the type differs.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广点通广告类型 22：横幅，加载和展示同 {@link TencentBannerWorker}
 */
public class AdLoader22 extends TencentBannerWorker {

    public AdLoader22(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
