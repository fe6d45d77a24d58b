/*
 * City push task for tomorrow's dress advice. It adds nothing to CityPushTask and uses that
 * class's behaviour unchanged.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;

/**
 * 明日穿衣推送
 */
public final class TomorrowDressPushTask extends CityPushTask {

    public TomorrowDressPushTask(NewWeatherRegularReceiver receiver, Context context) {
        super(receiver, context);
    }
}
