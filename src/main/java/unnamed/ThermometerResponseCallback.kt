/*
 * Passes weather request results to the view model's LiveData: a successful GeneralWeatherBean is
 * posted, and a failure posts null.
 */
package unnamed

import com.obraren.tool.network.response.IResponse
import com.obraren.weather.health.model.ThermometerViewModel
import com.obraren.weather.model.bean.GeneralWeatherBean

/**
 * 天气数据请求结果回调
 */
class ThermometerResponseCallback(
    private val viewModel: ThermometerViewModel
) : IResponse<Any?> {

    /**
     * A null success value posts nothing, unlike a failure; a value that is not a
     * GeneralWeatherBean throws ClassCastException.
     */
    override fun onSuccess(data: Any?) {
        (data as GeneralWeatherBean?)?.let {
            this.viewModel.generalWeatherLiveData.postValue(it)
        }
    }

    override fun onFailure(errorCode: String?, errorInfo: String?) {
        this.viewModel.generalWeatherLiveData.postValue(null)
    }
}
