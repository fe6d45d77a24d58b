/*
 * Loads and shows a single Kuaishou feed ad for a banner slot. startLoadTimer builds a scene
 * asking for one ad, sized to the banner container when that container already has a width, and
 * hands the load to FeedAdLoadTask once the SDK is ready. doShow later attaches the loaded
 * feedAd's view to the same container, and getAdvertisersInformation reads ad details out of that
 * feedAd by reflection, so both depend on feedAd having been set by the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsFeedAdWorker extends BaseRewardWorker {
    public KsFeedAd feedAd;
    public KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener innerAdListener, AdWorkerParams adWorkerParams, String eCPMLevel) {
        super(context, adSource, positionConfigItem, innerAdListener, adWorkerParams, eCPMLevel);
    }

    @Override
    public void doShow(Activity activity) {
        // The getParent check skips a view that is already attached somewhere, because Android's
        // addView throws if the child has a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
            feedAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(feedAd.getFeedView(activity));
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField only searches the runtime class's own fields, not its superclasses; a
        // missing field or a value that is not an AdInfo surfaces as a thrown exception.
        Class<?> feedClass = feedAd.getClass();
        Field feedField = feedClass.getDeclaredField(StringDecoder.decode("Vg=="));
        feedField.setAccessible(true);
        return (AdInfo)feedField.get(feedAd);
    }

    @Override
    public void startLoadTimer() {
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        if (params!=null && params.getBannerContainer()!=null) {
            int widthDp = params.getBannerContainer().getWidth();
            // getWidth returns 0 before the container has been laid out, and in that case no width
            // is set on the scene.
            if (widthDp!=0) {
                builder.width(widthDp);
            }
        }

        runWhenSdkReady(new FeedAdLoadTask(this, builder));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
