/*
 * Response wrapper that takes the list of radar weathers out of a radar weather bean. It delivers
 * that list, or a failure, to a delegate on the UI thread.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RadarWeathersBean;

import java.util.List;

public class UiThreadRadarResponse implements IResponse {

    public final IResponse delegate;

    public UiThreadRadarResponse(ResponseContext context, IResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String code, String msg) {
        if (delegate != null) {
            // The lambda captures code and msg, so the delegate receives them on the UI thread.
            ThreadUtils.runInUIThread(() -> delegate.onFailure(code, msg));
        }
    }

    @Override
    public void onSuccess(Object result) {
        RadarWeathersBean bean = (RadarWeathersBean) result;
        // A null bean is dropped silently: the delegate hears neither success nor failure.
        if (bean != null) {
            // The list is read before posting, so the delegate receives the list itself rather
            // than the bean.
            List weathers = bean.getRadarWeathers();
            if (delegate != null) {
                ThreadUtils.runInUIThread(() -> delegate.onSuccess(weathers));
            }
        }
    }
}
