/*
 * Subclass for Baidu ad type 11 with no overrides: the constructor only passes its six arguments
 * to BaiduLoader2, so every behaviour comes from the parent.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.adloaders.BaiduLoader2;

/**
 * 百度广告类型 11：自渲染插屏，加载和展示同 {@link BaiduLoader2}
 */
public class BaiduAdType11Loader extends BaiduLoader2 {

    public BaiduAdType11Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
