/*
 * Wraps an IResponse and reposts both callbacks to the UI thread through
 * ThreadUtils.runInUIThread. With a null delegate, both callbacks are dropped.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class ResponseCallbackWrapper implements IResponse {

	public final IResponse delegate;


	public ResponseCallbackWrapper(WeatherApiClient apiClient, IResponse weatherIResponse) {
		this.delegate = weatherIResponse;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		if (delegate != null) {
			ThreadUtils.runInUIThread(() -> delegate.onFailure(errorCode, message));
		}
	}

	@Override
	public void onSuccess(Object data) {
		// The cast runs on the calling thread, before posting, so data that is not a List throws
		// there.
		final List datas = (List) data;
		if (delegate != null) {
			ThreadUtils.runInUIThread(() -> delegate.onSuccess(datas));
		}

	}
}
