/*
 * Wraps an IResponse so onSuccess and onFailure are posted to the UI thread through ThreadUtils
 * with the same arguments. A null delegate turns both callbacks into no-ops. onSuccess casts its
 * argument to ResponseResult before posting, so any other type throws ClassCastException on the
 * calling thread.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

/** Forwards the callbacks of a response to the UI thread. */
public class UiThreadResponse2 implements IResponse {
    public final IResponse delegate;

    public UiThreadResponse2(Singleton singleton, IResponse iResponse) {
        this.delegate = iResponse;
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onSuccess(Object obj) {
        ResponseResult result = (ResponseResult) obj;
        IResponse iResponse = this.delegate;
        if (iResponse == null) {
            return;
        }
        ThreadUtils.runInUIThread(() -> iResponse.onSuccess(result));
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onFailure(String str, String str2) {
        IResponse iResponse = this.delegate;
        if (iResponse == null) {
            return;
        }
        ThreadUtils.runInUIThread(() -> iResponse.onFailure(str, str2));
    }
}
