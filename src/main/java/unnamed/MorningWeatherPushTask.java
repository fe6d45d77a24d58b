/*
 * Morning weather push task. It adds nothing to CityPushTask and passes the receiver and context
 * straight to its constructor.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;

/**
 * 早间天气推送
 */
public final class MorningWeatherPushTask extends CityPushTask {

    public MorningWeatherPushTask(NewWeatherRegularReceiver receiver, Context context) {
        super(receiver, context);
    }
}
