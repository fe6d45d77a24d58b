/*
 * Runnable that passes an int code to an IResponse's onSuccess when run; with the raw IResponse
 * type, the boxed Integer goes through without a type check.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 在主线程把接口返回的结果码交给回调
 */
public class ResponseRunnable implements Runnable {
    public final IResponse delegate;
    public final int code;

    public ResponseRunnable(IResponse delegate, int code) {
        this.delegate = delegate;
        this.code = code;
    }

    @Override
    public void run() {
        delegate.onSuccess(code);
    }
}
