/*
 * Evening weather push task. It only forwards the receiver and context to the CityPushTask
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;

/**
 * 晚间天气推送
 */
public final class NightWeatherPushTask extends CityPushTask {

    public NightWeatherPushTask(NewWeatherRegularReceiver receiver, Context context) {
        super(receiver, context);
    }
}
