/*
 * IResponse wrapper that relays failure and success results to the wrapped callback on the UI
 * thread. With a null callback both results are dropped, and the WeatherApiClient argument is not
 * kept.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class UiThreadResponse4 implements IResponse {
    public final IResponse callback;

    public UiThreadResponse4(WeatherApiClient weatherApiClient, IResponse iResponse) {
        this.callback = iResponse;
    }

    @Override
    public void onFailure(final String str, final String str2) {
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> callback.onFailure(str, str2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the null check, so a non-List result throws ClassCastException even
        // when there is no callback.
        final List listObj = (List) obj;
        if (callback != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                public void run() {
                    callback.onSuccess(listObj);
                }
            });
        }
    }
}
