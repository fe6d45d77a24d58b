/*
 * Runnable that, when run, reports success to the held response with a null result, so onSuccess
 * must accept null.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

public final class SuccessNotifier implements Runnable {
    public final IResponse response;

    public SuccessNotifier(IResponse iResponse) {
        this.response = iResponse;
    }

    @Override
    public final void run() {
        this.response.onSuccess(null);
    }
}
