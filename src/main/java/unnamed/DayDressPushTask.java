package unnamed;

import android.content.Context;

import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;

/**
 * 今日穿衣推送：按城市请求推送内容，有内容时加入待展示的推送
 */
public final class DayDressPushTask implements NewWeatherRegularReceiver.CityInfoCallback {
    public final NewWeatherRegularReceiver receiver;
    public final Context context;

    public DayDressPushTask(NewWeatherRegularReceiver receiver, Context context) {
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
                receiver.pendingPushes.add(data.getPushMsg());
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtils.print(NewWeatherRegularReceiver.logTag, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
            }
        });
    }
}
