package unnamed;

import android.content.Context;

import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * 降雨推送：按城市请求推送内容，有内容时加入待展示的推送
 * 每天只推送一次，推送后在当天的计数 {@link TimeWeatherPushBean} 中记下
 */
public final class RainfallPushTask implements NewWeatherRegularReceiver.CityInfoCallback {
    public final NewWeatherRegularReceiver receiver;
    public final Context context;

    public RainfallPushTask(NewWeatherRegularReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onCityInfo(CityInfo cityInfo) {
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
                TimeWeatherPushBean pushBean = receiver.lastPushBean;
                // 当天已推送过的不再推送
                if (pushBean == null || pushBean.getRainfallWeatherPushCount() > 0) {
                    return;
                }
                pushBean.setRainfallWeatherPushCount(pushBean.getRainfallWeatherPushCount() + 1);
                receiver.pendingPushes.add(data.getPushMsg());
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtils.print(NewWeatherRegularReceiver.logTag, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
            }
        });
    }
}
