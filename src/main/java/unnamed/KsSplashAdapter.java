/*
 * Adapts a KsSplashScreenAd to the shared reward-worker flow. Loading waits until the SDK is
 * ready. Showing attaches the ad's view to the banner container from the worker params. Advertiser
 * details are read out of the ad object by reflection, and the worker reports that it can
 * calculate eCPM.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdapter extends BaseRewardWorker
{
    /**
     * While this is null, doShow does nothing.
     */
    public KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context context,
                           AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams,
                           String sceneAdId)
    {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity)
    {
        // Showing needs the loaded ad, the params and their banner container; if any is missing,
        // the call is skipped without notice.
        if(splashAd != null && params != null && params.getBannerContainer() != null)
        {
            ViewGroup viewGroup = params.getBannerContainer();
            KsSplashScreenAd.SplashScreenAdInteractionListener interstitialAdListener = new KsSplashAdListener(KsSplashAdapter.this);
            // getView may return null, and then nothing is added to the container.
            View view = splashAd.getView(activity, interstitialAdListener);
            if(view != null)
            {
                viewGroup.addView(view);
            }
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable
    {
            // Reflection reads a private field of the ad's runtime class, named by a decoded
            // string, and treats its value as an AdTemplate. getDeclaredField sees only fields
            // declared on that exact class. The first AdInfo in the list is returned, or null when
            // the list is empty. A missing field or a null splashAd throws to the caller.
            Class cls = splashAd.getClass();
            Field mData = cls.getDeclaredField(StringDecoder.decode("Ug=="));
            mData.setAccessible(true);
            Object obj = mData.get(splashAd);
            AdTemplate adTemplate = (AdTemplate)obj;
            if(adTemplate != null && adTemplate.adInfoList.size() > 0)
            {
                return (AdInfo)adTemplate.adInfoList.get(0);
            }
        return null;
    }

    @Override
    public void startLoadTimer()
    {
        // Loading goes through runWhenSdkReady, so the load listener runs only once the SDK is
        // ready.
        runWhenSdkReady(new SplashLoadListener(KsSplashAdapter.this));
    }

    @Override
    public boolean isSupportCalculateECPM()
    {
        return true;
    }

}
