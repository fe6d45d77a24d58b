/*
 * Passes splash-screen ad events to the ad core listener held by KsSplashAdapter. Clicks, show
 * start, show end and skip are logged under the adapter's tag and forwarded as onAdClicked,
 * onAdShowed or onAdClosed. Show errors are only logged, and download-dialog events are ignored.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

public class KsSplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final KsSplashAdapter adWrapper;

    public KsSplashAdListener(KsSplashAdapter adapter) {
        adWrapper = adapter;
    }

    @Override
    public void onAdClicked() {
        LogUtils.logi(adWrapper.AD_LOG_TAG, StringDecoder.decode(""));
        // The listener is read from the adapter on each event, so a null listener just means the
        // event is logged.
        IAdListener adListener = adWrapper.adListener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void onAdShowEnd() {
        LogUtils.logi(adWrapper.AD_LOG_TAG, StringDecoder.decode(""));
        IAdListener adListener = adWrapper.adListener;
        if (adListener != null) {
            // Both a normal show end and a skip become onAdClosed, so the listener cannot tell
            // them apart.
            adListener.onAdClosed();
        }
    }

    @Override
    public void onAdShowError(int i, String s) {
        // No listener callback fires for a show error; code i and message s only go to the log.
        LogUtils.logi(adWrapper.AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
    }

    @Override
    public void onAdShowStart() {
        LogUtils.logi(adWrapper.AD_LOG_TAG, StringDecoder.decode(""));
        IAdListener adListener = adWrapper.adListener;
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onSkippedAd() {
        LogUtils.logi(adWrapper.AD_LOG_TAG, StringDecoder.decode(""));
        IAdListener adListener = adWrapper.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

}
