/*
 * Reward-style ad worker around a KsNativeAd. After initialization it requests the native ad
 * through a KsNativeAdLoadListener bound to this worker. Showing renders the native view, and
 * advertiser details are read by reflection from a private field of the loaded ad. ECPM
 * calculation is reported as supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsNativeAdWorker extends BaseRewardWorker {

    /**
     * This field is not assigned in this class; getAdvertisersInformation reads it and throws
     * NullPointerException if it is still null.
     */
    public KsNativeAd nativeAd;

    public KsNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdSource) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkAdSource);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void loadAfterInit() {
        requestNativeAd(new KsNativeAdLoadListener(this));
    }


    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // field must be declared on the concrete ad class; otherwise NoSuchFieldException reaches
        // the caller through the throws clause.
        Field mAdInfo = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // setAccessible is required to read a field that is not public.
        mAdInfo.setAccessible(true);
        return (AdInfo) mAdInfo.get(nativeAd);
    }

}
