/*
 * Describes the Hudong ad source to the ad core. The source needs no initialization, is always
 * ready, and reports no caching and no video ads for any ad type.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

public class HudongAdSource extends AdSource {


    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context application, SceneAdParams sceneAdParams) {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canCache(int adType) {
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }
}
