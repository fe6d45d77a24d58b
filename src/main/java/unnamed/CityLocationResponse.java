/*
 * Wraps an IResponse so that both success and failure are re-sent on the main thread through
 * ThreadUtils.runInUIThread. With a null delegate, results are dropped.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

/**
 * 城市降水曲线数据的请求回调：结果在主线程交给 delegate
 */
public class CityLocationResponse implements IResponse<List<Double>> {

    public final IResponse<List<Double>> delegate;

    public CityLocationResponse(WeatherApiClient client, IResponse<List<Double>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String msg) {
        if (delegate != null) {
            // The lambda captures code and msg, so they arrive unchanged after the thread switch.
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, msg));
        }
    }

    @Override
    public void onSuccess(List<Double> data) {
        if (delegate != null) {
            ThreadUtils.runInUIThread(() -> delegate.onSuccess(data));
        }
    }
}
