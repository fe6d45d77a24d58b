/*
 * Runnable that delivers a loaded ad bean to the listener held by a response callback, wrapping
 * the bean in HdAdData together with that same listener so the delivery can be posted to another
 * thread.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class AdDataTask implements Runnable {
    public final HdAdRequest.ResponseCallback callback;
    public final HdAdBean bean;

    public AdDataTask(HdAdRequest.ResponseCallback callback, HdAdBean hdAdBean) {
        this.callback = callback;
        this.bean = hdAdBean;
    }

    @Override
    public void run() {
        HdAdBean hdAdBean = this.bean;
        HdAdListener listener = this.callback.listener;
        listener.onAdLoaded(new HdAdData(hdAdBean, listener));
    }
}
