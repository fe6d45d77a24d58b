/*
 * Forwards both the success and the failure of a weather request to delegate, posting each one
 * onto the UI thread. With a null delegate the result is dropped.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.GeneralWeatherBean;

/**
 * 城市综合天气的请求回调：结果在主线程交给 delegate
 */
public class GeneralWeatherResponse implements IResponse<GeneralWeatherBean> {

    public final IResponse<GeneralWeatherBean> delegate;

    public GeneralWeatherResponse(WeatherApiClient client, IResponse<GeneralWeatherBean> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String msg) {
        if (delegate != null) {
            // The lambda captures code and msg, so the delegate gets exactly these values after
            // the switch to the UI thread.
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, msg));
        }
    }

    @Override
    public void onSuccess(GeneralWeatherBean data) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onSuccess(data));
        }
    }
}
