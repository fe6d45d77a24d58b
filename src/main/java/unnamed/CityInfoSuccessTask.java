/*
 * Wraps an IResponse so that a success notice can be posted as a Runnable, for example to the main
 * thread.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 在主线程通知城市信息查询成功
 */
public final class CityInfoSuccessTask implements Runnable {
    public final IResponse callback;

    public CityInfoSuccessTask(IResponse callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The payload is always Boolean.TRUE, so the callback learns only that the query
        // succeeded.
        callback.onSuccess(Boolean.TRUE);
    }
}
