/*
 * Ad loader for type 12. It only forwards its six constructor arguments unchanged to BaiduFeedAd,
 * so all loading and showing behaviour is inherited, and any change there changes this type too.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲广告类型 12：信息流，加载和展示同 {@link BaiduFeedAd}
 */
public class CsjAdLoaderType12 extends BaiduFeedAd {

    public CsjAdLoaderType12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
