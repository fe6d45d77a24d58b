/*
 * Receives a fetched weather status, stamps it with the details of the city it was requested for,
 * saves it as JSON in shared preferences and refreshes the weather notification. Results that are
 * null or lack current weather are dropped, and failures are ignored.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.viewmodel.AppViewModel;

public class CityWeatherResponse2 implements IResponse {
    public final CityInfoBean cityInfo;

    public CityWeatherResponse2(AppViewModel viewModel, CityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    @Override
    public void onSuccess(Object result) {
        StatusWeather statusWeather = (StatusWeather) result;
        // Both checks guard the chain of getCurrentWeather() calls below.
        if (statusWeather != null && statusWeather.getCurrentWeather() != null) {
            statusWeather.getCurrentWeather().setCity(cityInfo.getNamecn());
            statusWeather.getCurrentWeather().setCode(cityInfo.getCitycode());
            statusWeather.getCurrentWeather().setLocation(cityInfo.getLat() + cityInfo.getLng());
            statusWeather.getCurrentWeather().setProvince(cityInfo.getProvince());

            // Runs after the city fields are set, so the stored JSON carries them.
            SharedPrefsStore.saveAppStringB(ActivityHolder2.AppComponent.contextHolder.getContext(), JSON.toJSONString(statusWeather));

            WeatherStatusNotifier weatherNotificationController = WeatherStatusNotifier.getInstance();
            if (weatherNotificationController != null) {
                weatherNotificationController.showWeatherNotification();
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {

    }
}
