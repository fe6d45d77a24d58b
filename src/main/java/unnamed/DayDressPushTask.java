/*
 * City push task that adds nothing to CityPushTask, so takeTurn admits every push.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;

/**
 * 今日穿衣推送
 */
public final class DayDressPushTask extends CityPushTask {

    public DayDressPushTask(NewWeatherRegularReceiver receiver, Context context) {
        super(receiver, context);
    }
}
