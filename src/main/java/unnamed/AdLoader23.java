/*
 * Subclass that adds nothing to TencentNativeBannerAd. The constructor forwards every argument
 * unchanged, so loading and showing behave exactly as in the parent and only the type differs.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广点通广告类型 23：模板横幅，加载和展示同 {@link TencentNativeBannerAd}
 */
public class AdLoader23 extends TencentNativeBannerAd {

    public AdLoader23(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
