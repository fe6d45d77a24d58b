/*
 * Forwards a multi-city weather result or failure to a delegate on the UI thread, so the delegate
 * is never called from the network callback thread.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import java.util.List;

/**
 * 多个城市天气列表的请求回调：结果在主线程交给 delegate
 */
public class CityWeatherListResponse implements IResponse<List<WeatherByCityListBean>> {

    public final IResponse<List<WeatherByCityListBean>> delegate;

    public CityWeatherListResponse(WeatherApiClient client, IResponse<List<WeatherByCityListBean>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String msg) {
        // With no delegate the result is dropped. The null check happens on the calling thread,
        // before anything is posted.
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, msg));
        }
    }

    @Override
    public void onSuccess(List<WeatherByCityListBean> data) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onSuccess(data));
        }
    }
}
