/*
 * IResponse adapter for the real-time weather request that posts the result to the view model's
 * realTimeWeather LiveData.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.viewmodel.CityLocationViewModel;

/**
 * 城市实时天气的请求结果，发布到 realTimeWeather
 */
public class RealTimeWeatherProcessor implements IResponse<RealTimeBean> {
    public final CityLocationViewModel viewModel;

    public RealTimeWeatherProcessor(CityLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(RealTimeBean bean) {
        viewModel.realTimeWeather.postValue(bean);
    }

    @Override
    public void onFailure(String code, String msg) {
        // Failure posts null instead of nothing, so observers still see a change;
        // RealTimeWeatherObserver returns early on null.
        viewModel.realTimeWeather.postValue(null);
    }
}
