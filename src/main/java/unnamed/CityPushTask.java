/*
 * Fetches the push message for one city and queues it on the receiver. onCityInfo sends the city
 * code, latitude and longitude as request parameters. A successful response that carries a message
 * is appended to receiver.pendingPushes once takeTurn allows it. Subclasses share this flow and
 * can change it only through takeTurn.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * 按城市请求推送内容，有内容时加入待展示的推送（各类天气推送共用）
 */
public abstract class CityPushTask implements NewWeatherRegularReceiver.CityInfoCallback {
    public final NewWeatherRegularReceiver receiver;
    public final Context context;

    public CityPushTask(NewWeatherRegularReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    /**
     * 这条推送今天能否展示；每天只推一次的推送在这里检查并记下当天的计数
     */
    protected boolean takeTurn(TimeWeatherPushBean pushBean) {
        // The base version admits every push. An override that returns false drops the fetched
        // message.
        return true;
    }

    @Override
    public void onCityInfo(CityInfo cityInfo) {
        // A null city sends no request and queues nothing.
        if (cityInfo == null) {
            return;
        }
        RequestBuilder request = AppHelper.createRequest(StatsTracker.buildUrl(StringDecryptor.decrypt("")));
        request.addParam(StringDecryptor.decrypt(""), cityInfo.getCityCode());
        request.addParam(StringDecryptor.decrypt(""), cityInfo.getLatitude());
        request.addParam(StringDecryptor.decrypt(""), cityInfo.getLongitude());
        request.execute(new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean data) {
                if (data == null || data.getPushMsg() == null) {
                    return;
                }
                // takeTurn is handed the receiver's lastPushBean, not the fetched data, and is
                // asked only after a message has arrived.
                if (!takeTurn(receiver.lastPushBean)) {
                    return;
                }
                receiver.pendingPushes.add(data.getPushMsg());
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure is only logged: nothing is queued or retried.
                LogUtils.print(NewWeatherRegularReceiver.logTag, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
            }
        });
    }
}
