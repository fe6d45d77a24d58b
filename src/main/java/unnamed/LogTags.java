/*
 * Dispatcher with code 6. On each ad show it requests the price for the shown ad's position type,
 * source type, position id and ecpm, and reports the result to the callback through
 * DecimalResultCallback. dispatch does nothing.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * Reports the price (ecpm) of every shown ad.
 */
public class LogTags implements AdDispatcher {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public void onAdShow(AdLoader adLoader, LogCallback callback) {
        // A null loader ends the call without reporting anything.
        if (adLoader == null) {
            return;
        }
        String positionId = adLoader.getPositionId();
        AdEcpmCache.InstanceHolder.INSTANCE.requestPrice(adLoader.getPositionType(), adLoader.getSource().getSourceType(),
                positionId, adLoader.getEcpm(), new DecimalResultCallback(positionId, callback));
    }

    @Override
    public void dispatch(LogCallback callback) {
    }

    @Override
    public int getCode() {
        return 6;
    }
}
