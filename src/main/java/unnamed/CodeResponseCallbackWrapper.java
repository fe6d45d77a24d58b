/*
 * Reads an int code from a JSON response and passes it, or a failure, to the delegate on the UI
 * thread through ResponseRunnable.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

public class CodeResponseCallbackWrapper implements IResponse {

	public CodeResponseCallbackWrapper(Singleton api, IResponse delegate) {
		callback = delegate;
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		IResponse delegate = callback;
		if (delegate != null) {
			ThreadUtils.runInUIThread(() -> delegate.onFailure(errorCode, errorMessage));
		}
	}

	@Override
	public void onSuccess(Object response) {
		// The response must be a JSONObject, or the cast throws. A missing field gives optInt's
		// default of 0.
		int code = ((JSONObject) response).optInt(StringDecoder.decode(""));
		IResponse delegate = callback;
		if (delegate != null) {
			ThreadUtils.runInUIThread(new ResponseRunnable(delegate, code));
		}
	}

	public final IResponse callback;

}
