/*
 * Wraps one HdAdData reference in a final field set at construction.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 持有 HdAdData 对象
 */
public final class HdAdDataHolder {
    public final HdAdData data;

    public HdAdDataHolder(HdAdData data) {
        this.data = data;
    }
}
