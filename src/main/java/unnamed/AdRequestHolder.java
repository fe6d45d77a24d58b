/*
 * Worker for KsDrawAd video ads built on BaseRewardWorker. Loading waits until the SDK is ready
 * and is then handed to KsDrawAdLoadTask, which gets this worker. Showing attaches the ad's view
 * to the banner container from the worker params.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 快手 Draw 视频广告
 */
public class AdRequestHolder extends BaseRewardWorker {

    /**
     * doShow does nothing while this is null.
     */
    public KsDrawAd drawAd;
    public KsDrawAd.AdInteractionListener interactionListener;

    public AdRequestHolder(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void startLoadTimer() {
        runWhenSdkReady(new KsDrawAdLoadTask(this));
    }

    @Override
    public void doShow(Activity activity) {
        // Showing is silently skipped if the ad, the activity, the params or the banner container
        // is missing.
        if (drawAd == null || activity == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        View drawView = drawAd.getDrawView(activity);
        // A view that already has a parent is not added again, because Android throws when adding
        // a child that already has a parent. Repeated doShow calls therefore leave one copy.
        if (drawView != null && drawView.getParent() == null) {
            params.getBannerContainer().addView(drawView);
        }
    }
}
