/*
 * Receives the city list loaded through CityRepository. When the list holds at least one city,
 * refreshTask refreshes only the first one; a null or empty list does nothing. On failure, the
 * error message is logged under the receiver's log tag after a decoded prefix.
 */
package unnamed;

import android.content.Context;

import cn.dallanor.widget.receiver.WeatherRegularReceiver;

import com.obraren.database.bean.CityInfo;
import com.xm.ark.support.functions.widget.Logger;

import java.util.List;

/**
 * 小组件刷新的城市回调：取已添加的第一个城市刷新
 */
public final class WeatherCallback implements CityRepository.CityListCallback {
    public final WeatherRegularReceiver receiver;
    public final Context context;
    public final RefreshTask refreshTask;

    public WeatherCallback(WeatherRegularReceiver receiver, Context context, RefreshTask refreshTask) {
        this.receiver = receiver;
        this.context = context;
        this.refreshTask = refreshTask;
    }

    @Override
    public void onSuccess(List<CityInfo> cities) {
        if (cities != null && cities.size() > 0) {
            refreshTask.refresh(cities.get(0));
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        Logger.log(WeatherRegularReceiver.logTag, StringDecoder.decode("") + errorMsg);
    }
}
