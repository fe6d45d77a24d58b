/*
 * Handles a weather request's result by copying selected fields of a GeneralWeatherBean into a
 * JSON object. It stores that JSON as a string through SharedPrefsStore. It then sends explicit
 * broadcasts to the 4x2 and 2x2 widget providers. The receiver, city and context come from the
 * constructor and are used during the success callback. A null result, a JSON error and a failure
 * callback all skip the save and the broadcasts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.dallanor.widget.receiver.WeatherRegularReceiver;
import cn.dallanor.widget.widgetprovider.Weather2x2;
import cn.dallanor.widget.widgetprovider.Weather4x2;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.xm.ark.support.functions.widget.Logger;

/**
 * 天气数据请求回调，缓存数据并通知小工具刷新
 */

public class WeatherUpdateResponse implements IResponse {
    public final WeatherRegularReceiver weatherReceiver;
    public final CityInfo cityInfo;
    public final Context context;

    public WeatherUpdateResponse(WeatherRegularReceiver weatherReceiver, CityInfo cityInfo, Context context) {
        this.weatherReceiver = weatherReceiver;
        this.cityInfo = cityInfo;
        this.context = context;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result ends the call with no cache write and no broadcast.
        GeneralWeatherBean weatherBean = (GeneralWeatherBean) obj;
        if (weatherBean != null) {
            Logger.log(StringCipher.decode(""), StringCipher.decode(""));
            JSONObject cacheJSON = new JSONObject();
            try {
                // The temperature values come from index 1 of the 15-day forecast, so the list
                // needs at least two entries. An IndexOutOfBoundsException here is not caught by
                // the JSONException handler.
                cacheJSON.put(StringCipher.decode(""), weatherBean.forecast15DayWeathers.get(1).temperature.avg);
                cacheJSON.put(StringCipher.decode(""), weatherBean.forecast15DayWeathers.get(1).temperature.max);
                cacheJSON.put(StringCipher.decode(""), weatherBean.forecast15DayWeathers.get(1).temperature.min);
                cacheJSON.put(StringCipher.decode(""), weatherBean.realTimeWeather.skycon);
                cacheJSON.put(StringCipher.decode(""), cityInfo.getName__cn());
                cacheJSON.put(StringCipher.decode(""), weatherBean.forecastKeypoint);
                cacheJSON.put(StringCipher.decode(""), weatherBean.realTimeWeather.skyconType);
                List<RealTimeBean.AqiListBean> aqiList = weatherBean.realTimeWeather.aqiList;
                // AQI entries are written only when the list has an item. The icon resource is
                // looked up from the realTimeWeather.aqi value, not from the list.
                if (aqiList != null && !aqiList.isEmpty()) {
                    cacheJSON.put(StringCipher.decode(""), weatherBean.realTimeWeather.aqiList.get(0).avgDesc);
                    int aqiImageType = WeatherResourceMapper.getAqicIconRes(weatherBean.realTimeWeather.aqi, false);
                    cacheJSON.put(StringCipher.decode(""), weatherBean.realTimeWeather.aqi);
                    cacheJSON.put(StringCipher.decode(""), aqiImageType);
                }
                // The cache is saved only after every field above has been put, using the host
                // application's context rather than the constructor's context.
                SharedPrefsStore.saveAppStringA(AppContextHolder2.AppComponent.host.getContext(), cacheJSON.toString());
                // 天气数据刷新完毕, 发送广播通知小工具更新界面
                Objects.requireNonNull(weatherReceiver);
                // Each widget provider is targeted by class with its own explicit intent, so each
                // needs a separate broadcast.
                Intent intent = new Intent(context, Weather4x2.class);
                intent.setAction(StringCipher.decode(""));
                context.sendBroadcast(intent);
                Intent intent2 = new Intent(context, Weather2x2.class);
                intent2.setAction(StringCipher.decode(""));
                context.sendBroadcast(intent2);
            } catch (JSONException e) {
                // A JSON error is only printed. Because the save and broadcasts come later in the
                // try block, they are skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String error, String msg) {

    }


}
