/*
 * An AdLoader that never produces an ad: it reports the ERROR source type, shows nothing, and on
 * load moves straight on with loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class EmptyAdLoader extends AdLoader {
    public String sourceType;
    public String adPlatform;
    public AdSource source;

    public EmptyAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String cacheKey) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, cacheKey);
        this.sourceType = source != null ? source.getSourceType() : "";
        // positionConfigItem must not be null, because its platform is read here.
        this.adPlatform = positionConfigItem.getAdPlatform();
        // A null source is replaced with a new HudongAdSource so that getSource always returns an
        // object, while sourceType stays blank in that case.
        this.source = source != null ? source : new HudongAdSource();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdSource getSource() {
        return source;
    }

    @Override
    public void doShow(Activity activity) {

    }

    @Override
    public void loadAfterInit() {
        loadNext();
    }
}
