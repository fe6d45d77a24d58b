/*
 * Base ad loader that turns a price string into an eCPM value kept in a field and labels that
 * value for reporting. It also sends show failures to whichever listener interface the caller
 * supplied. Call parseEcpm before getEcpmLabel, because the label depends on what parsing stored.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public abstract class EcpmAdLoader extends AdLoader {

    /**
     * Double.MIN_VALUE, the smallest positive double, marks that no price has been parsed yet;
     * parseEcpm replaces it with -1, -2 or the parsed value.
     */
    public double ecpm = Double.MIN_VALUE;

    public EcpmAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                           AdWorkerParams adWorkerParams, String bidId) {
        super(context, sourceConfig, positionConfigItem, listener, adWorkerParams, bidId);
    }

    public final double parseEcpm(@Nullable String price) {
        if (price == null || price.isEmpty()) {
            return ecpm = -1;
        }
        try {
            // The price is divided by 100, so "1234" yields 12.34; a non-numeric string such as
            // "abc" throws, and -2 is stored.
            return ecpm = Double.parseDouble(price) / 100;
        } catch (Exception e) {
            return ecpm = -2;
        }
    }

    /**
     * A missing price (-1) and the never-parsed state each get their own label, and the
     * never-parsed label also depends on bidding. A parse failure (-2) shares the label used for a
     * real value.
     */
    public final String getEcpmLabel() {
        if (ecpm == -1) {
            return StringDecoder.decode("AwED");
        } else if (ecpm == Double.MIN_VALUE) {
            return isBiddingSource() ? StringDecoder.decode("AAEC") : StringDecoder.decode("CAEC");
        }
        return StringDecoder.decode("AwEB");
    }

    public void notifyShowFailed(int code, String msg) {
        if (adListener == null) {
            return;
        }
        // Listeners that implement the richer interface get the error code and message; other
        // listeners get only the plain callback.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
        } else {
            adListener.onAdShowFailed();
        }
    }

    public final boolean isBiddingSource() {
        // Here a source property of 5 counts as bidding.
        return property == 5;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
