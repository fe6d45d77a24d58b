/*
 * Widget refresh step that requests general weather for a CityInfo's city code and coordinates,
 * handing the receiver, city and context to WeatherUpdateResponse for the result.
 */
package unnamed;

import android.content.Context;

import cn.dallanor.widget.receiver.WeatherRegularReceiver;

import com.obraren.database.bean.CityInfo;

/**
 * 小组件刷新：按城市请求天气，{@link WeatherUpdateResponse} 缓存数据并通知天气小组件更新
 */
public final class RefreshTask implements WeatherRegularReceiver.RefreshCallback {
    public final WeatherRegularReceiver receiver;
    public final Context context;

    public RefreshTask(WeatherRegularReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public void refresh(CityInfo cityInfo) {
        // Name and province are not sent; they reach WeatherUpdateResponse only inside cityInfo.
        WeatherApi.getInstance().getGeneralWeather(cityInfo.getCityCode(), cityInfo.getLatitude(), cityInfo.getLongitude(),
                new WeatherUpdateResponse(receiver, cityInfo, context));
    }
}
