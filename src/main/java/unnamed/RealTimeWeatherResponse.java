/*
 * Network callback that delivers real-time weather into the view model's LiveData, posting null on
 * failure so observers see the request failed.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.viewmodel.CityLocationViewModel;

public class RealTimeWeatherResponse implements IResponse {

    public final CityLocationViewModel viewModel;

    public RealTimeWeatherResponse(CityLocationViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error, String msg) {
        MutableLiveData<RealTimeBean> realTimeWeather = viewModel.realTimeWeather;
        if (realTimeWeather != null) {
            // postValue may be called from a background thread; observers receive the update on
            // the main thread.
            realTimeWeather.postValue(null);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The cast throws ClassCastException if data is not a RealTimeBean.
        RealTimeBean realTimeBean = (RealTimeBean) data;
        MutableLiveData<RealTimeBean> realTimeWeather = viewModel.realTimeWeather;
        if (realTimeWeather != null) {
            realTimeWeather.postValue(realTimeBean);
        }
    }
}
