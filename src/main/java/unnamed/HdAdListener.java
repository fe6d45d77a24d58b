/*
 * Adds one load-success callback, which carries the ad data, to the interaction callbacks it
 * extends.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告的请求回调：广告数据加载成功，以及它的交互回调
 */
public interface HdAdListener extends AdInteractionListener {
    void onAdLoaded(HdAdData adData);
}
