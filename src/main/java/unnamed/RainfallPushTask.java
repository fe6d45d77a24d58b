/*
 * CityPushTask for rainfall pushes: takeTurn approves only while the rainfall count in the
 * pushBean is zero, and raises that count when it approves.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * 降雨推送：每天只推送一次，推送后在当天的计数 {@link TimeWeatherPushBean} 中记下
 */
public final class RainfallPushTask extends CityPushTask {

    public RainfallPushTask(NewWeatherRegularReceiver receiver, Context context) {
        super(receiver, context);
    }

    @Override
    protected boolean takeTurn(TimeWeatherPushBean pushBean) {
        // 当天已推送过的不再推送
        if (pushBean == null || pushBean.getRainfallWeatherPushCount() > 0) {
            return false;
        }
        // Example: count 0 becomes 1 and the call returns true; the next call sees 1 and returns
        // false.
        pushBean.setRainfallWeatherPushCount(pushBean.getRainfallWeatherPushCount() + 1);
        return true;
    }
}
