/*
 * Deprecated banner loader that never requests an ad: loading immediately records a failure and
 * hands off to the next loader, while showing only reveals the banner container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String
                                  requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        new AtomicBoolean(false);
    }


    @Override
    public boolean isSupportCache() {
        return false;
    }

    @Override
    public void loadAfterInit() {
        // Failure code -100 is recorded before loadNext, so the stat is attributed to this loader
        // before the chain moves on.
        loadFailStat(-100, StringDecoder.decode(""));
        loadNext();
    }

    @Override
    public void doShow(Activity activity) {
        // Assumes params holds a non-null banner container.
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
