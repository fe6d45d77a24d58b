/*
 * Loads a video ad for the given scene id, using state held in PhoneMoneyState. The ad object is
 * created once and reused. Each run replaces the stored scene request, initialises the ad with a
 * VideoAdCallback and starts loading.
 */
package unnamed;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.ad.AutoHandleVideoAd;

import org.json.JSONException;

public final class VideoAdLoadTask implements Runnable {

    public final PhoneMoneyState host;
    public final String sceneId;

    @Override
    public final void run() {
        PhoneMoneyState phoneMoneyState = this.host;
        String adId = this.sceneId;

        // Later runs reuse the existing ad, so only the request changes between loads.
        if (phoneMoneyState.videoAd == null) {
            phoneMoneyState.videoAd = new AutoHandleVideoAd(phoneMoneyState.context);
        }
        SceneAdPath adPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        SceneAdRequest adRequest = new SceneAdRequest(adId, adPath);
        // The request is stored on the state first, so load reads the same object that init
        // received.
        phoneMoneyState.sceneRequest = adRequest;

        try {
            phoneMoneyState.videoAd.init(adRequest, new VideoAdCallback(phoneMoneyState));
            phoneMoneyState.videoAd.load(phoneMoneyState.context, phoneMoneyState.sceneRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public VideoAdLoadTask(PhoneMoneyState host, String sceneId) {
        this.host = host;
        this.sceneId = sceneId;
    }
}
