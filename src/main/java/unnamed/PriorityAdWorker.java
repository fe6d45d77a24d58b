/*
 * Express banner loader that passes every constructor argument to ExpressBannerLoader unchanged
 * and only sets bannerHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class PriorityAdWorker extends ExpressBannerLoader {

    public PriorityAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams adRequestParams, String scene) {
        super(context, adSource, positionConfigItem, adListener, adRequestParams, scene);
        // This runs after super returns, so code inside the superclass constructor still sees the
        // earlier bannerHeight, not 45.
        bannerHeight = 45;
    }
}
