/*
 * Minimal ad source that reports the source type it was given at construction. Its init does
 * nothing, and it treats no ad type as cacheable or as a video ad.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

public class TypedAdSource extends AdSource {


    public String sourceType;

    public TypedAdSource(String stype){
       sourceType=stype;
    }
    @Override
    public void init(Context context, SceneAdParams sceneAdRequest) {

    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Both answers ignore adType and always return false.
     */
    @Override
    public boolean canCache(int adType) {
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }
}
